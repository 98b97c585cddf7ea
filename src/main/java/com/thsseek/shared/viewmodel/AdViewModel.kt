// The base of the ad view models: the backend repositories, the ad config (restored from the cache, then fetched) and the event reports.
package com.thsseek.shared.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.collectAdConfig
import app.ads.sendAdEvent
import app.ads.restoreAdConfig
import app.event.AdEvent
import app.event.AdSettings
import config.ConfigStore
import data.model.AdConfigModel
import helpers.StorageHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class AdViewModel(
    application: Application,
    /** StorageHelper kind 1: the ad events. */
    val adRepository: StorageHelper,
    /** StorageHelper kind 0: the ad config. */
    val configRepository: StorageHelper,
    /** StorageHelper kind 2: the eCPM reports. */
    val ecpmRepository: StorageHelper,
    val configStore: ConfigStore
) : AndroidViewModel(application) {
    /** The ad config: the cached one first, then the one the backend answers. */
    val configState = MutableStateFlow<AdConfigModel?>(null)
    val configLiveData = MutableLiveData<AdConfigModel>()

    /** Set when the config could not be fetched. */
    val adErrorState = MutableStateFlow(false)
    val adErrorLiveData = MutableLiveData<Boolean>()

    init {
        // The restore runs to its end before the fetch starts, so a late restore never overwrites a fresh config;
        // a cache that can't be read leaves the config to the fetch.
        viewModelScope.launch {
            runCatching { restoreAdConfig(this@AdViewModel) }
            collectAdConfig(this@AdViewModel)
        }
    }

    /** Every ad event of the listeners goes to the backend (AdEventCoroutine.kt). */
    fun reportAdEvent(placement: AdSettings, event: AdEvent) {
        viewModelScope.launch { sendAdEvent(this@AdViewModel, placement, event) }
    }
}
