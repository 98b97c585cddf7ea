/*
 * Passes true to privacyAgreed.check, then marks consent given without looking at its result.
 */
package app.ads

import com.thsseek.shared.viewmodel.LauncherViewModel

internal suspend fun storeConsent(viewModel: LauncherViewModel) {
    viewModel.run {
        privacyAgreed.check(true)
        consentGivenState.value = true
        consentGivenLiveData.postValue(true)
    }
}
