// The view model of the launcher: the privacy consent and the splash.
package com.thsseek.shared.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.checkLauncherState
import app.ads.result.AdResult
import app.ads.result.AdSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import preferences.ConfigPreference

/** checkLauncherState's check (app/ads/LauncherStateCoroutine.kt): the stored consent as a result. */
suspend fun ConfigPreference.check(request: Unit): AdResult = AdSuccess(get())

class LauncherViewModel(
    application: Application,
    val privacyFlag: ConfigPreference,
    val launcherRepository: ConfigPreference
) : AndroidViewModel(application) {
    /** True while the consent sheet shows; Agree (LauncherAction mode 0) posts false. */
    val showPrivacy = MutableLiveData<Boolean>()

    /** Set once the consent is stored: the launcher goes on to the splash. */
    val adSuccessState = MutableStateFlow(false)
    val adSuccessLiveData = MutableLiveData<Boolean>()

    /** Set when no consent is stored yet. */
    val adFailureState = MutableStateFlow(false)
    val adFailureLiveData = MutableLiveData<Boolean>()

    /** The consent store's check, as checkLauncherAd (app/ads/LauncherAdCheckCoroutine.kt) calls it on Agree: stores [agreed]. */
    suspend fun ConfigPreference.check(agreed: Boolean) = save(agreed)

    /** The store checkLauncherState (app/ads/LauncherStateCoroutine.kt) reads: the stored consent. */
    val adRepository get() = launcherRepository

    init {
        // A stored consent goes on to the splash; without one the consent sheet shows.
        viewModelScope.launch {
            checkLauncherState(this@LauncherViewModel)
            if (adFailureState.value) showPrivacy.postValue(true)
        }
    }
}
