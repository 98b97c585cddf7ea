/*
 * Picks a cache size fraction for the device: 0.15 on a low-RAM device and 0.2 otherwise. Both
 * bitmap format flags are always set to true.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryCachePolicy {
    public final double cacheSizePercent;
    public final boolean hardwareBitmapsAllowed;
    public final boolean rgb565Allowed;

    public MemoryCachePolicy(Context context) {
        double percent = 0.2;
        try {
            Object obj = ContextCompat.getSystemService(context, ActivityManager.class);
            // If the service is missing, checkNotNull throws. That exception, like any other, is
            // swallowed and the 0.2 default stays.
            Intrinsics.checkNotNull(obj);
            if (((ActivityManager) obj).isLowRamDevice()) {
                percent = 0.15;
            }
        } catch (Exception exception) {
        }
        this.cacheSizePercent = percent;
        this.hardwareBitmapsAllowed = true;
        this.rgb565Allowed = true;
    }
}
