/*
 * Loads app settings once into the crash screen's view model state, suspending until SwitchingFlow
 * emits its first value from the settings store's data.
 */
package crash

import app.model.AppSettings
import app.settings.SettingsStore
import app.settings.SwitchingFlow
import kotlinx.coroutines.flow.first
import ru.tech.imageresizershrinker.presentation.crash_screen.viewModel.CrashViewModel

class CrashSettingsLoader(private val viewModel: CrashViewModel) {
    suspend fun load() {
        val state = viewModel.settingsState
        val store = viewModel.settingsUseCase.repository as SettingsStore
        state.value = SwitchingFlow(store.dataStore.data, store, 0).first() as AppSettings
    }
}
