/*
 * Receives the load and render results of a splash ad request. Load and render failures log the
 * error code and message, report FAIL and end the splash through finishSplash. A successful load
 * only logs, because the ad is used once it renders. On render success the ad is stored in the
 * view model, given a SplashInteractionListener, and its splash view is published through both
 * splashViewState and splashViewLiveData. When there is no ad or no view, the splash is finished
 * instead.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.thsseek.shared.viewmodel.SplashAdViewModel;

import app.event.AdEvent;
import app.event.AdSettings;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdViewModel viewModel;

    public SplashLoadListener(SplashAdViewModel splashAdViewModel) {
        this.viewModel = splashAdViewModel;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashLoadFail(CSJAdError error) {
        StringBuilder sb = new StringBuilder("ad splash onSplashLoadFail：");
        // error may be null; then "null" is appended for both the code and the message, giving
        // text like "onSplashLoadFail：null null".
        sb.append(error != null ? Integer.valueOf(error.getCode()) : null);
        sb.append(' ');
        sb.append(error != null ? error.getMsg() : null);
        Log.d("ads", sb.toString());
        this.viewModel.reportAdEvent(AdSettings.SPLASH, AdEvent.FAIL);
        this.viewModel.finishSplash();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashLoadSuccess(CSJSplashAd splashAd) {
        Log.d("ads", "ad splash onSplashLoadSuccess");
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
        StringBuilder sb = new StringBuilder("ad splash onSplashRenderFail：");
        sb.append(error != null ? Integer.valueOf(error.getCode()) : null);
        sb.append(' ');
        sb.append(error != null ? error.getMsg() : null);
        Log.d("ads", sb.toString());
        // Here finishSplash runs before FAIL is reported, the reverse of the order in
        // onSplashLoadFail.
        this.viewModel.finishSplash();
        this.viewModel.reportAdEvent(AdSettings.SPLASH, AdEvent.FAIL);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashRenderSuccess(CSJSplashAd splashAd) {
        Log.d("ads", "ad splash onSplashRenderSuccess");
        // Stored first, because SplashInteractionListener reads splashAd when the ad is shown.
        this.viewModel.splashAd = splashAd;
        if (splashAd == null) {
            this.viewModel.finishSplash();
        } else {
            splashAd.setSplashAdListener(new SplashInteractionListener(this.viewModel));
            CSJSplashAd renderedAd = this.viewModel.splashAd;
            View splashView;
            if (renderedAd != null && (splashView = renderedAd.getSplashView()) != null) {
                // The same view goes to both holders, so observers of either one receive it.
                this.viewModel.splashViewState.setValue(splashView);
                this.viewModel.splashViewLiveData.postValue(splashView);
            } else {
                this.viewModel.finishSplash();
            }
        }
        // SUCCESS is reported even on the branches above where finishSplash ran because the ad or
        // its view was null.
        this.viewModel.reportAdEvent(AdSettings.SPLASH, AdEvent.SUCCESS);
    }
}
