// The view model of the launcher: the privacy consent and the splash.
package com.thsseek.shared.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import preferences.ConfigPreference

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

    init {
        // The job of checkLauncherState (app/ads/LauncherStateCoroutine.kt, which waits for the ads issue's result
        // types): a stored consent goes on to the splash; without one the consent sheet shows.
        viewModelScope.launch {
            if (launcherRepository.get()) {
                adSuccessState.value = true
                adSuccessLiveData.postValue(true)
            } else {
                adFailureState.value = true
                adFailureLiveData.postValue(true)
                showPrivacy.postValue(true)
            }
        }
    }
}
