// A stand-in for the ad SDK's ad manager (no network): its loader answers each load with a placeholder ad on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                // Answers on the next main-loop turn with no network fetch and ignores the
                // timeout, unlike the real SDK, which loads over the network and fails a splash
                // load that runs past it.
                main.post(() -> {
                    if (TTAdSdk.failSplashLoad) {
                        listener.onSplashLoadFail(new CSJAdError(4000, "splash load failed (stand-in)"));
                        return;
                    }
                    CSJSplashAd splashAd = new CSJSplashAd(context, adSlot.codeId);
                    listener.onSplashLoadSuccess(splashAd);
                    listener.onSplashRenderSuccess(splashAd);
                });
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                main.post(() -> {
                    if (TTAdSdk.failInterstitialLoad) {
                        listener.onError(4000, "interstitial load failed (stand-in)");
                        return;
                    }
                    TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.codeId);
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                });
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                main.post(() -> {
                    if (TTAdSdk.failBannerLoad) {
                        listener.onError(4000, "banner load failed (stand-in)");
                        return;
                    }
                    listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
                });
            }
        };
    }
}
