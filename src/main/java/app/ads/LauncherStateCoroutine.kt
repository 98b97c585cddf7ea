package app.ads

import com.thsseek.shared.viewmodel.LauncherViewModel
import com.thsseek.shared.viewmodel.check
import app.ads.result.AdSuccess

internal suspend fun checkLauncherState(
    viewModel: LauncherViewModel,
) {
    val result = viewModel
        .adRepository
        .check(Unit)
    ((result as? AdSuccess)?.data == true).let { success ->
        if (success) {
            viewModel.adSuccessState.value = true
            viewModel.adSuccessLiveData.postValue(true)
        } else {
            viewModel.adFailureState.value = true
            viewModel.adFailureLiveData.postValue(true)
        }
    }
}
