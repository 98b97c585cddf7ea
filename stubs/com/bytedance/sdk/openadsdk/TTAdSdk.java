// A stand-in for the ad SDK's entry point (no network): init keeps nothing, and loads answer with a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** Set only by tests: the next splash loads fail through onSplashLoadFail. */
    public static boolean failSplashLoad = false;

    /** Set only by tests: the next interstitial loads fail through onError. */
    public static boolean failInterstitialLoad = false;

    /** Set only by tests: the next banner loads fail through onError. */
    public static boolean failBannerLoad = false;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
