// The storage key that the DI graph hands to the ad repositories and preferences.
package defaults

import keys.StorageKey

object StorageDefaults {
    @JvmField
    val storageKey = StorageKey("config")
}
