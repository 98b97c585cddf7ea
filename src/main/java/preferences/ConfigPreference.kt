// One value of the ad config store: kind 0 the privacy flag, kind 1 the stored privacy consent.
package preferences

import config.ConfigStore
import datastore.PreferencesConfigStore
import keys.StorageKey
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ConfigPreference(val store: ConfigStore, val storageKey: StorageKey, val kind: Int) {
    // The privacy flag is true until the user agrees; the consent is false until then.
    private val key = if (kind == 0) PreferencesConfigStore.PRIVACY_FLAG else PreferencesConfigStore.PRIVACY_AGREED
    private val default = kind == 0

    suspend fun get(): Boolean = withContext(storageKey.dispatcher) { store.get(key, default) }

    suspend fun save(value: Boolean) = withContext(storageKey.dispatcher) { store.set(key, value) }

    /** Blocks until the value is stored: the launcher's Agree click calls it. */
    fun set(value: Boolean) = runBlocking { save(value) }
}
