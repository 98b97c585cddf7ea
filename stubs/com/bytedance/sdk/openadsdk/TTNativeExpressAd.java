// A stand-in for the ad SDK's banner (express) ad (no network): a box with the word "Ad" that closes when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TTNativeExpressAd {
    private final TextView view;

    TTNativeExpressAd(Context context) {
        view = PlaceholderAd.view(context, 24);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> ((ViewGroup) v.getParent()).removeView(v));
    }

    public View getExpressAdView() {
        return view;
    }
}
