/*
 * Keys a Uri by its string form, and for android.resource URIs also appends the current night-mode
 * bits, so light and dark configurations get separate keys.
 */
package app.cachekey;

import android.content.res.Configuration;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import coil.request.Options;

public final class UriCacheKeyer implements CacheKeyer {
    @Override
    public final String key(Object obj, Options decodeOptions) {
        String str;
        Uri uri = (Uri) obj;
        // Intrinsics.areEqual accepts a null scheme, and such a Uri takes the plain toString
        // branch.
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uriString = String.valueOf(uri);
            Configuration configuration = decodeOptions.getContext().getResources().getConfiguration();
            // resource keys depend on the night mode bits
            str = uriString + "-" + (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            str = uri.toString();
        }
        return str;
    }
}
