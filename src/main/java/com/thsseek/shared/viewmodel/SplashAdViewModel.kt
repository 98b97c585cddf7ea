// An ad view model: Splash ads.
package com.thsseek.shared.viewmodel

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ads.SplashLoadListener
import app.ads.SplashRequestInfo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import config.ConfigStore
import helpers.StorageHelper
import kotlinx.coroutines.flow.MutableStateFlow

class SplashAdViewModel(
    application: Application,
    adRepository: StorageHelper,
    configRepository: StorageHelper,
    ecpmRepository: StorageHelper,
    configStore: ConfigStore
) : AdViewModel(application, adRepository, configRepository, ecpmRepository, configStore) {
    /** The rendered splash ad; SplashInteractionListener reads its eCPM from here. */
    @JvmField
    var splashAd: CSJSplashAd? = null

    /** The view of the rendered splash ad, which the launcher shows. */
    @JvmField
    val splashViewState = MutableStateFlow<View?>(null)

    @JvmField
    val splashViewLiveData = MutableLiveData<View>()

    /** Posted once the splash ends; the launcher then starts MainActivity and finishes. */
    val splashFinished = MutableLiveData<Boolean>()

    /** Loads the splash ad through the SDK; the code id and the fallback source come with the ad config. */
    fun loadSplash(activity: Activity, codeId: String, fallback: SplashRequestInfo?) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setMediationAdSlot(MediationAdSlot.Builder().setMediationSplashRequestInfo(fallback).build())
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, SplashLoadListener(this), 3500)
    }

    /** Ends the splash, whether it closed, failed or had no view. */
    fun finishSplash() = splashFinished.postValue(true)
}
