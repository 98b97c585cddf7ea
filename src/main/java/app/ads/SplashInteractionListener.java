/*
 * Handles interaction events for a splash ad after SplashLoadListener has rendered it. Click,
 * close and show each report an event to the shared SplashAdViewModel. Close also ends the splash
 * through finishSplash. Show reads the shown eCPM from the ad stored in the view model's splashAd
 * field and reports it from a coroutine in the view model's scope.
 */
package app.ads;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.thsseek.shared.viewmodel.SplashAdViewModel;

import app.event.AdEvent;
import app.event.AdSettings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final SplashAdViewModel viewModel;

    public SplashInteractionListener(SplashAdViewModel splashAdViewModel) {
        this.viewModel = splashAdViewModel;
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClick(CSJSplashAd csjSplashAd) {
        Log.d("ads", "ad splash onSplashAdClick");
        this.viewModel.reportAdEvent(AdSettings.SPLASH, AdEvent.CLICK);
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        Log.d("ads", "ad splash onSplashAdClose");
        this.viewModel.reportAdEvent(AdSettings.SPLASH, AdEvent.CLOSE);
        // closeType is ignored, so every kind of close ends the splash the same way, after CLOSE
        // is reported.
        this.viewModel.finishSplash();
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdShow(CSJSplashAd csjSplashAd) {
        Log.d("ads", "ad splash onSplashAdShow");
        this.viewModel.reportAdEvent(AdSettings.SPLASH, AdEvent.SHOW);
        // The ad stored by SplashLoadListener is read here instead of the callback argument.
        CSJSplashAd shownAd = this.viewModel.splashAd;
        if (shownAd != null) {
            MediationBaseManager mediationManager = shownAd.getMediationManager();
            MediationAdEcpmInfo showEcpm = mediationManager != null ? mediationManager.getShowEcpm() : null;
            // eCPM is reported only when both the mediation manager and its show eCPM exist.
            if (showEcpm != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EcpmReportCoroutine(this.viewModel, showEcpm, null));
            }
        }
    }
}
