// A view of the backend client for one repository: it hands on the service of the client (or view) it wraps.
package scoped

import network.BackendService
import storage.StorageProvider

class ScopedStorage(val source: Any) {
    val service: BackendService
        get() = (source as? ScopedStorage)?.service ?: (source as StorageProvider).service
}
