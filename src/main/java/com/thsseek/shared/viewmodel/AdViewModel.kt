// The base of the ad view models: the backend repositories and the ad config store.
package com.thsseek.shared.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import app.event.AdEvent
import app.event.AdSettings
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import config.ConfigStore
import helpers.StorageHelper

open class AdViewModel(
    application: Application,
    val adRepository: StorageHelper,
    val configRepository: StorageHelper,
    val ecpmRepository: StorageHelper,
    val configStore: ConfigStore
) : AndroidViewModel(application) {
    /** Every ad event of the listeners goes through here; the ads issue sends it to the backend (AdFetchCoroutine.kt). */
    fun reportAdEvent(placement: AdSettings, event: AdEvent) {
        Log.d("ads", "ad event $placement $event")
    }

    /** The eCPM of a shown ad goes through here; the ads issue sends it to the backend (EcpmReportCoroutine.kt). */
    fun reportEcpm(showEcpm: MediationAdEcpmInfo) {
        Log.d("ads", "ad ecpm $showEcpm")
    }
}
