package app.ads

import com.thsseek.shared.viewmodel.LauncherViewModel

internal suspend fun checkLauncherAd(viewModel: LauncherViewModel) {
    viewModel.run {
        // The check's result is ignored. Success flags are set whenever it returns without
        // throwing.
        launcherRepository.check(true)
        adSuccessState.value = true
        adSuccessLiveData.postValue(true)
    }
}
