// The app's Hilt module that makes the settings repository and the ad config store over their DataStores.
package factories

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings.SettingsStore
import config.ConfigStore
import datastore.PreferencesConfigStore
import settings.SettingsRepository

class FactoryModule {
    fun provideSettingsRepository(dataStore: DataStore<Preferences>): SettingsRepository = SettingsStore(dataStore)

    fun provideConfigStore(dataStore: DataStore<Preferences>): ConfigStore = PreferencesConfigStore(dataStore)
}
