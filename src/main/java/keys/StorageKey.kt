// The IO dispatcher that the graph provides statically to the ad config store's preferences and the backend repositories.
package keys

import kotlinx.coroutines.CoroutineDispatcher

class StorageKey(val dispatcher: CoroutineDispatcher)
