// The view model of the crash screen.
package ru.tech.imageresizershrinker.presentation.crash_screen.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSettings
import crash.CrashSettingsLoader
import crash.CrashLogger
import crash.CrashReporter
import kotlinx.coroutines.launch

class CrashViewModel(
    val settingsUseCase: CrashLogger,
    val crashReporter: CrashReporter
) : ViewModel() {
    /** The settings, defaults until CrashSettingsLoader has read the stored ones. */
    val settingsState: MutableState<AppSettings> = mutableStateOf(AppSettings())

    init {
        viewModelScope.launch { CrashSettingsLoader(this@CrashViewModel).load() }
    }
}
