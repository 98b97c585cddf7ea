// An ad view model: Banner ads, loaded into the launcher's banner container.
package com.thsseek.shared.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import config.ConfigStore
import data.model.AdConfigModel
import data.model.BannerAdModel
import helpers.StorageHelper

/**
 * Loads one banner ad through the SDK into a given container: the config's first enabled banner is
 * requested by its ad id, and on load the container's content is swapped for the first ad's view.
 * Nothing else touches the shared state of the base view model.
 */
class BannerAdViewModel(
    application: Application,
    adRepository: StorageHelper,
    configRepository: StorageHelper,
    ecpmRepository: StorageHelper,
    configStore: ConfigStore
) : AdViewModel(application, adRepository, configRepository, ecpmRepository, configStore) {
    /** Loads the config's first enabled banner into [container] (LauncherLinkHandler's other mode makes it). */
    fun loadBanner(activity: Activity, container: FrameLayout, adConfig: AdConfigModel) {
        // Entries of another type are dropped; with no banner list or no enabled entry, nothing
        // loads.
        val banner = adConfig.bannerAd?.filterIsInstance<BannerAdModel>()?.firstOrNull { it.isEnable } ?: return
        if (!adConfig.isEnable) return
        val adSlot = AdSlot.Builder().setCodeId(banner.adId).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // A failed load is only logged, so the container keeps what it showed.
                Log.d("ads", "ad banner onError: $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                val ad = ads.firstOrNull() ?: return
                // Old views go first, so repeated loads leave one banner; an empty list keeps the
                // current one.
                container.removeAllViews()
                container.addView(ad.expressAdView)
            }
        })
    }
}
