// The storage key that the DI graph hands to the ad repositories and preferences: the IO dispatcher.
package defaults

import keys.StorageKey
import kotlinx.coroutines.Dispatchers

object StorageDefaults {
    @JvmField
    val storageKey = StorageKey(Dispatchers.IO)
}
