// The key under which the ad config store and the backend repositories keep their data.
package keys

class StorageKey(val name: String)
