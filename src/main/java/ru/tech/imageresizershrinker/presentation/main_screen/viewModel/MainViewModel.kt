// The view model of the main screen.
package ru.tech.imageresizershrinker.presentation.main_screen.viewModel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSettings
import coil.ImageLoader
import crash.CrashLogger
import crash.CrashReporter
import domain.UseCase23
import domain.UseCase24
import domain.UseCase26
import interactors.UseCase25
import usecases.UseCase01
import usecases.UseCase02
import usecases.UseCase03
import usecases.UseCase04
import usecases.UseCase05
import usecases.UseCase06
import usecases.UseCase07
import usecases.UseCase08
import usecases.UseCase09
import usecases.UseCase10
import usecases.UseCase11
import usecases.UseCase12
import usecases.UseCase13
import usecases.UseCase14
import usecases.UseCase15
import usecases.UseCase16
import usecases.UseCase17
import usecases.UseCase18
import usecases.UseCase19
import usecases.UseCase20
import usecases.UseCase21
import usecases.UseCase22
import usecases.UseCase27
import usecases.UseCase28
import usecases.UseCase29
import usecases.UseCase30
import usecases.UseCase31
import usecases.UseCase32
import usecases.UseCase33
import usecases.UseCase34
import usecases.UseCase35
import usecases.UseCase36
import usecases.UseCase37
import usecases.UseCase38
import usecases.UseCase39
import usecases.UseCase40
import usecases.UseCase41
import usecases.UseCase42
import usecases.UseCase43
import usecases.UseCase44
import usecases.UseCase45
import usecases.UseCase46
import usecases.UseCase47
import images.ImageRepository
import images.appSettingsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import settings.SettingsRepository

/**
 * Holds the main screen's shared state. uris and screen come from MainActivity's takeSharedImage,
 * and settings feeds the settings rows. MainActivity and SettingsSheet both take it with the
 * activity as owner, so they reach one instance that outlives configuration changes. uris is
 * Compose state, so readers recompose when a shot arrives. screen is a plain field that nothing
 * observes, which is why takeSharedImage sets it before uris: by the time the uris change
 * recomposes a reader, screen already holds the new extra.
 */
class MainViewModel(
    val crashReporter: CrashReporter,
    val imageLoader: ImageLoader,
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository,
    val crashLogger: CrashLogger,
    val useCase01: UseCase01,
    val useCase02: UseCase02,
    val useCase03: UseCase03,
    val useCase04: UseCase04,
    val useCase05: UseCase05,
    val useCase06: UseCase06,
    val useCase07: UseCase07,
    val useCase08: UseCase08,
    val useCase09: UseCase09,
    val useCase10: UseCase10,
    val useCase11: UseCase11,
    val useCase12: UseCase12,
    val useCase13: UseCase13,
    val useCase14: UseCase14,
    val useCase15: UseCase15,
    val useCase16: UseCase16,
    val useCase17: UseCase17,
    val useCase18: UseCase18,
    val useCase19: UseCase19,
    val useCase20: UseCase20,
    val useCase21: UseCase21,
    val useCase22: UseCase22,
    val useCase23: UseCase23,
    val useCase24: UseCase24,
    val useCase25: UseCase25,
    val useCase26: UseCase26,
    val useCase27: UseCase27,
    val useCase28: UseCase28,
    val useCase29: UseCase29,
    val useCase30: UseCase30,
    val useCase31: UseCase31,
    val useCase32: UseCase32,
    val useCase33: UseCase33,
    val useCase34: UseCase34,
    val useCase35: UseCase35,
    val useCase36: UseCase36,
    val useCase37: UseCase37,
    val useCase38: UseCase38,
    val useCase39: UseCase39,
    val useCase40: UseCase40,
    val useCase41: UseCase41,
    val useCase42: UseCase42,
    val useCase43: UseCase43,
    val useCase44: UseCase44,
    val useCase45: UseCase45,
    val useCase46: UseCase46,
    val useCase47: UseCase47
) : ViewModel() {
    /** The images shared to the app (the screenshot service's shot), for the tool the person picks. */
    var uris: List<Uri>? by mutableStateOf(null)

    /** The stored settings as the settings rows show them. */
    val settings: Flow<AppSettings> = settingsRepository.appSettingsFlow()

    /** Runs a settings row's [write] on the repository, past the sheet that asked for it. */
    fun updateSettings(write: suspend SettingsRepository.() -> Unit) {
        // The write runs in viewModelScope rather than the calling composable's scope. Closing the
        // sheet removes the row from composition but does not cancel a write in progress; the
        // write stops only when the view model is cleared. Each call starts its own coroutine, and
        // nothing here orders two calls against each other. The rows see the outcome through
        // settings, not through a return value.
        viewModelScope.launch { settingsRepository.write() }
    }

    /** The intent's "screen" extra: "pick_color" opens Pick colour with the shot. */
    var screen: String? = null
}
