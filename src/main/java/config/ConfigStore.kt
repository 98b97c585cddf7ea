// The ad config store: the type the DI graph and the ad view models are handed.
package config

import androidx.datastore.preferences.core.Preferences

interface ConfigStore {
    /** The value stored under [key], or [default] while none is stored. */
    suspend fun <T> get(key: Preferences.Key<T>, default: T): T

    suspend fun <T> set(key: Preferences.Key<T>, value: T)
}
