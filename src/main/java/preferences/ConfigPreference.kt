// One value of the ad config store.
package preferences

import config.ConfigStore
import keys.StorageKey

class ConfigPreference(val store: ConfigStore, val key: StorageKey, val kind: Int)
