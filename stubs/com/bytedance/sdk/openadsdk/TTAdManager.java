// A stand-in for the ad SDK's ad manager (no network): its loader answers a splash load with a placeholder ad on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener, timeout) -> new Handler(Looper.getMainLooper()).post(() -> {
            if (TTAdSdk.failSplashLoad) {
                listener.onSplashLoadFail(new CSJAdError(4000, "splash load failed (stand-in)"));
                return;
            }
            CSJSplashAd splashAd = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(splashAd);
            listener.onSplashRenderSuccess(splashAd);
        });
    }
}
