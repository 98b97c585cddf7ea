package app.cachekey;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import e0.g_2;

import app.ads.n_2;

import z.m_2;

public final class UriCacheKeyer implements CacheKeyer {
    @Override
    public final String key(Object obj, m_2 decodeOptions) {
        String str;
        Uri uri = (Uri) obj;
        // Only android.resource uris get a suffix; every other uri is keyed by its string alone.
        if (n_2.q0(uri.getScheme(), "android.resource")) {
            String uriString = String.valueOf(uri);
            Configuration configuration = decodeOptions.a.getResources().getConfiguration();
            Bitmap.Config[] configArr = g_2.a;
            // resource keys depend on the night mode bits
            str = uriString + "-" + (configuration.uiMode & 48);
        } else {
            str = uri.toString();
        }
        return str;
    }
}
