// An ad view model: Interstitial ads, after a tool's save and on the main screen's cycle.
package com.thsseek.shared.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import adstate.AdState
import app.ads.InterstitialAdListener
import app.ads.showInterstitial
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import config.ConfigStore
import data.model.AdConfigModel
import helpers.StorageHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InterstitialAdViewModel(
    application: Application,
    adRepository: StorageHelper,
    configRepository: StorageHelper,
    ecpmRepository: StorageHelper,
    configStore: ConfigStore
) : AdViewModel(application, adRepository, configRepository, ecpmRepository, configStore) {
    /** On while the main screen's cycle runs: a close or a failed load then schedules the next ad. */
    @JvmField
    var cycleEnabled = false

    /** The cached ad; InterstitialInteractionListener reads it. */
    @JvmField
    var fullScreenVideoAd: TTFullScreenVideoAd? = null

    private var nextAd: Job? = null

    /** The config as the tools' save gate reads it. */
    val adState = AdState(configState)

    /** Loads an interstitial, which shows once cached, when the config enables interstitials. */
    fun show(activity: Activity, adConfig: AdConfigModel) {
        val interstitialAd = adConfig.interstitialAd ?: return
        if (!adConfig.isEnable || !interstitialAd.isEnable) return
        val adSlot = AdSlot.Builder().setCodeId(interstitialAd.adId).build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadFullScreenVideoAd(adSlot, InterstitialAdListener(activity, adConfig, this))
    }

    /** After a tool's action: an interstitial when the config enables them after functions. */
    fun showAd(activity: Activity, adConfig: AdConfigModel) {
        if (adConfig.interstitialAd?.isEnableFunction == true) show(activity, adConfig)
    }

    /** Before a save: as [showAd], with the current config (none yet: no ad). */
    fun showInterstitialAd(activity: Activity) {
        configState.value?.let { showAd(activity, it) }
    }

    /** Starts the main screen's cycle when the config enables it: the first ad mainFirstInterval later. */
    fun startCycle(activity: Activity, adConfig: AdConfigModel) {
        val interstitialAd = adConfig.interstitialAd ?: return
        cycleEnabled = interstitialAd.isEnableMain
        if (cycleEnabled) scheduleNextAd(activity, adConfig, interstitialAd.mainFirstInterval)
    }

    /** Shows the next ad [delayMillis] later (InterstitialShowCoroutine.kt), in place of one already scheduled. */
    fun scheduleNextAd(activity: Activity, adConfig: AdConfigModel, delayMillis: Long) {
        nextAd?.cancel()
        nextAd = viewModelScope.launch { showInterstitial(delayMillis, this@InterstitialAdViewModel, activity, adConfig) }
    }
}
