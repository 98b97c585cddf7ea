// The ad config store kept in DataStore preferences.
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import config.ConfigStore

class PreferencesConfigStore(val dataStore: DataStore<Preferences>) : ConfigStore
