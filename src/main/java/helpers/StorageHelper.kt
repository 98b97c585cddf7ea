// A backend repository: kind 0 the ad config, 1 the ad events, 2 the eCPM reports.
package helpers

import keys.StorageKey
import scoped.ScopedStorage

class StorageHelper(val storage: ScopedStorage, val key: StorageKey, val kind: Int)
