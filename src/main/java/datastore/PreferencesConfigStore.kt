// The ad config store kept in DataStore preferences.
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import config.ConfigStore
import kotlinx.coroutines.flow.first

class PreferencesConfigStore(val dataStore: DataStore<Preferences>) : ConfigStore {
    override suspend fun <T> get(key: Preferences.Key<T>, default: T): T = dataStore.data.first()[key] ?: default

    override suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    companion object {
        /** ConfigPreference kind 0: true until the user agrees to the privacy policy. */
        val PRIVACY_FLAG = booleanPreferencesKey("privacy_flag")

        /** ConfigPreference kind 1: the stored consent that lets the launcher go on to the splash ad. */
        val PRIVACY_AGREED = booleanPreferencesKey("privacy_agreed")

        /** The ad config JSON that ConfigEdit writes and the restore at start reads back. */
        val AD_CONFIG = stringPreferencesKey("ad_config")
    }
}
