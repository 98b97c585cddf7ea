// A backend repository: kind 0 the ad config, 1 the ad events, 2 the eCPM reports; each request is a SafeRequestFlow.
package helpers

import data.model.AdConfigModel
import data.model.EcpmReport
import keys.StorageKey
import kotlinx.coroutines.withContext
import network.SafeRequestFlow
import scoped.ScopedStorage

class StorageHelper(val storage: ScopedStorage, val key: StorageKey, val kind: Int) {
    /** Kind 0: the ad config. */
    fun fetch(request: Unit) = SafeRequestFlow<AdConfigModel> { withContext(key.dispatcher) { storage.service.adConfig() } }

    /** Kind 1: one ad event, (placement slotId, event type). */
    fun fetch(request: Pair<Int, Int>) =
        SafeRequestFlow { withContext(key.dispatcher) { storage.service.adEvent(request.first, request.second) } }

    /** Kind 2: the eCPM of a shown ad. */
    fun report(report: EcpmReport) = SafeRequestFlow { withContext(key.dispatcher) { storage.service.ecpm(report) } }
}
