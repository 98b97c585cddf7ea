/*
 * Runs privacyAgreed.check(Unit) and raises either the consent-given or the consent-missing flag,
 * each in both state and LiveData.
 */
package app.ads

import com.thsseek.shared.viewmodel.LauncherViewModel
import com.thsseek.shared.viewmodel.check
import app.ads.result.AdSuccess

internal suspend fun checkLauncherState(
    viewModel: LauncherViewModel,
) {
    // Only an AdSuccess carrying exactly true counts; failures, null and false all raise the
    // missing flag.
    val result = viewModel
        .privacyAgreed
        .check(Unit)
    ((result as? AdSuccess)?.data == true).let { success ->
        if (success) {
            viewModel.consentGivenState.value = true
            viewModel.consentGivenLiveData.postValue(true)
        } else {
            viewModel.consentMissingState.value = true
            viewModel.consentMissingLiveData.postValue(true)
        }
    }
}
