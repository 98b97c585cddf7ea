// A stand-in for the ad SDK's ad views (no network): the solid box with the word "Ad" that every stand-in ad shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class PlaceholderAd {
    private PlaceholderAd() {
    }

    static TextView view(Context context, float textSize) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(textSize);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
