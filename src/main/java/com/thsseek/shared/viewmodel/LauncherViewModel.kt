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
    val privacyAgreed: ConfigPreference
) : AndroidViewModel(application) {
    /** True while the consent sheet shows; Agree (LauncherAction mode 0) posts false. */
    val showPrivacy = MutableLiveData<Boolean>()

    /** Set once the consent is stored: the launcher goes on to the splash. */
    val consentGivenState = MutableStateFlow(false)
    val consentGivenLiveData = MutableLiveData<Boolean>()

    /** Set when no consent is stored yet. */
    val consentMissingState = MutableStateFlow(false)
    val consentMissingLiveData = MutableLiveData<Boolean>()

    /** The consent store's check, as storeConsent (app/ads/StoreConsentCoroutine.kt) calls it on Agree: stores [agreed]. */
    suspend fun ConfigPreference.check(agreed: Boolean) = save(agreed)

    init {
        // A stored consent goes on to the splash; without one the consent sheet shows.
        viewModelScope.launch {
            checkLauncherState(this@LauncherViewModel)
            if (consentMissingState.value) showPrivacy.postValue(true)
        }
    }
}
