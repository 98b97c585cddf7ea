// The DataStore edit that caches the fetched ad config JSON.
package datastore

import androidx.datastore.preferences.core.MutablePreferences

fun ConfigEdit(config: String): suspend (MutablePreferences) -> Unit = { it[PreferencesConfigStore.AD_CONFIG] = config }
