/*
 * Handles playback events for an interstitial ad shown by InterstitialAdListener. Each callback
 * logs and reports an event to the shared view model. Closing also schedules the next ad when
 * cycling is on, then destroys the ad's mediation manager. Showing reads the eCPM of the shown ad
 * and reports it from a coroutine in the view model's scope. Both read the ad from the view
 * model's fullScreenVideoAd field, so that field must be set before the ad is shown, as the load
 * listener does.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.thsseek.shared.viewmodel.InterstitialAdViewModel;

import app.event.AdEvent;
import app.event.AdSettings;

import data.model.AdConfigModel;
import data.model.InterstitialAdModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InterstitialInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final InterstitialAdViewModel viewModel;
    public final AdConfigModel adConfig;
    public final Activity activity;

    public InterstitialInteractionListener(Activity activity, AdConfigModel adConfigModel, InterstitialAdViewModel interstitialAdViewModel) {
        this.viewModel = interstitialAdViewModel;
        this.adConfig = adConfigModel;
        this.activity = activity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdClose() {
        Log.d("ads", "ad interstitial  onAdClose");
        this.viewModel.reportAdEvent(AdSettings.INTERSTITIAL, AdEvent.CLOSE);
        InterstitialAdViewModel interstitialAdViewModel = this.viewModel;
        // This uses the same rule as the load listener's onError: it needs cycleEnabled and a
        // non-null interstitial section, and it waits mainCycleInterval.
        if (interstitialAdViewModel.cycleEnabled) {
            InterstitialAdModel interstitialAdModel = this.adConfig.interstitialAd;
            if (interstitialAdModel != null) {
                interstitialAdViewModel.scheduleNextAd(this.activity, this.adConfig, interstitialAdModel.mainCycleInterval);
            }
        }
        // The next ad is scheduled before this ad's mediation manager is destroyed, so scheduling
        // does not depend on the teardown.
        TTFullScreenVideoAd ad = this.viewModel.fullScreenVideoAd;
        if (ad != null) {
            MediationFullScreenManager mediationManager = ad.getMediationManager();
            if (mediationManager != null) {
                mediationManager.destroy();
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdShow() {
        // Declared up front so the condition below can assign it inline.
        MediationAdEcpmInfo showEcpm;
        Log.d("ads", "ad interstitial  onAdShow");
        this.viewModel.reportAdEvent(AdSettings.INTERSTITIAL, AdEvent.SHOW);
        TTFullScreenVideoAd ad = this.viewModel.fullScreenVideoAd;
        if (ad != null) {
            MediationBaseManager mediationManager = ad.getMediationManager();
            // No eCPM report is launched when the manager or its show eCPM is null; the SHOW event
            // above is still reported.
            if (mediationManager != null && (showEcpm = mediationManager.getShowEcpm()) != null) {
                // The report runs in the view model's coroutine scope with default start, so it
                // runs asynchronously and is cancelled if the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EcpmReportCoroutine(this.viewModel, showEcpm, null));
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onAdVideoBarClick() {
        Log.d("ads", "ad interstitial  onAdVideoBarClick");
        this.viewModel.reportAdEvent(AdSettings.INTERSTITIAL, AdEvent.CLICK);
    }

    /**
     * Skips and completions are received but not reported.
     */
    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onSkippedVideo() {
    }

    @Override // com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
    public final void onVideoComplete() {
    }
}
