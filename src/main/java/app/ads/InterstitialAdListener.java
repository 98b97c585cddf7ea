/*
 * Handles the result of a full-screen video ad load request. On error it reports FAIL and, when
 * the view model's cycleEnabled flag is set and the config has an interstitial section, passes
 * mainCycleInterval to scheduleNextAd for another attempt. When the video is cached, it stores the
 * ad in the view model's fullScreenVideoAd field, attaches an InterstitialInteractionListener
 * built from the same activity, config and view model, shows the ad on the activity and reports
 * SUCCESS. The view model is shared state, because the interaction listener later reads that same
 * field.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.thsseek.shared.viewmodel.InterstitialAdViewModel;

import app.event.AdEvent;
import app.event.AdSettings;

import data.model.AdConfigModel;
import data.model.InterstitialAdModel;

public final class InterstitialAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final InterstitialAdViewModel viewModel;
    public final AdConfigModel adConfig;
    public final Activity activity;

    public InterstitialAdListener(Activity activity, AdConfigModel adConfigModel, InterstitialAdViewModel interstitialAdViewModel) {
        this.viewModel = interstitialAdViewModel;
        this.adConfig = adConfigModel;
        this.activity = activity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public final void onError(int code, String message) {
        Log.d("ads", "ad interstitial onError: ".concat(message));
        // FAIL is reported before any rescheduling, whether or not a retry follows.
        this.viewModel.reportAdEvent(AdSettings.INTERSTITIAL, AdEvent.FAIL);
        InterstitialAdViewModel interstitialAdViewModel = this.viewModel;
        if (interstitialAdViewModel.cycleEnabled) {
            InterstitialAdModel interstitialAdModel = this.adConfig.interstitialAd;
            // With no interstitial section in the config, no further attempt is scheduled, even
            // when cycling is enabled.
            if (interstitialAdModel != null) {
                interstitialAdViewModel.scheduleNextAd(this.activity, this.adConfig, interstitialAdModel.mainCycleInterval);
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // This only logs, because showing is left to the cached callback below.
        Log.d("ads", "ad interstitial  onFullScreenVideoAdLoad");
    }

    /**
     * The no-argument overload does nothing; all handling is in the overload that receives the ad.
     */
    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public final void onFullScreenVideoCached() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.d("ads", "ad interstitial  onFullScreenVideoCached");
        // The ad is stored before the listener is attached and the ad is shown, because the
        // interaction listener reads this field to get the eCPM and to destroy the ad.
        this.viewModel.fullScreenVideoAd = ad;
        Activity activity = this.activity;
        AdConfigModel adConfigModel = this.adConfig;
        // The null checks cover a null ad from the SDK: then nothing is attached or shown, but
        // SUCCESS is still reported.
        TTFullScreenVideoAd cachedAd = this.viewModel.fullScreenVideoAd;
        if (cachedAd != null) {
            cachedAd.setFullScreenVideoAdInteractionListener(new InterstitialInteractionListener(activity, adConfigModel, this.viewModel));
        }
        TTFullScreenVideoAd adToShow = this.viewModel.fullScreenVideoAd;
        if (adToShow != null) {
            adToShow.showFullScreenVideoAd(activity);
        }
        this.viewModel.reportAdEvent(AdSettings.INTERSTITIAL, AdEvent.SUCCESS);
    }
}
