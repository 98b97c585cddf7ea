/*
 * Switches to the IO dispatcher and runs UnsupportedEngineJob there, so the block receives a
 * failed Result on the IO pool.
 */
package app.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FallbackRunJob constructor(
    private val block: suspend (Result<Any?>) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            UnsupportedEngineJob(block).invoke(this)
        }
    }
}
