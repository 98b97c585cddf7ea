// A string value of the config DataStore as a flow: kind 2 is the cached ad config JSON, "" while none is stored.
package prefs

import androidx.datastore.preferences.core.Preferences
import datastore.PreferencesConfigStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun PreferenceValueFlow(data: Flow<Preferences>, kind: Int): Flow<String> {
    val key = when (kind) {
        2 -> PreferencesConfigStore.AD_CONFIG
        else -> error("no string value of kind $kind")
    }
    return data.map { it[key] ?: "" }
}
