// The settings repository kept in DataStore preferences.
package app.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import settings.SettingsRepository

class SettingsStore(val dataStore: DataStore<Preferences>) : SettingsRepository
