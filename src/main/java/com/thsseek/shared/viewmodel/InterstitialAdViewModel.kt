// An ad view model: Interstitial ads.
package com.thsseek.shared.viewmodel

import android.app.Activity
import android.app.Application
import config.ConfigStore
import helpers.StorageHelper

class InterstitialAdViewModel(
    application: Application,
    adRepository: StorageHelper,
    configRepository: StorageHelper,
    ecpmRepository: StorageHelper,
    configStore: ConfigStore
) : AdViewModel(application, adRepository, configRepository, ecpmRepository, configStore) {
    /** Shows an interstitial before a save, when the ad config enables it (the ads issue fills it in). */
    fun showInterstitialAd(activity: Activity) {
    }
}
