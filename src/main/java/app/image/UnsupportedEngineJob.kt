package app.image

import kotlinx.coroutines.CoroutineScope

class UnsupportedEngineJob constructor(
    private val block: suspend (Result<Any?>) -> Unit,
) {
    // Always hands the block a failed result.
    suspend fun invoke(scope: CoroutineScope) {
        // The failure is passed to the block as a result and never thrown.
        val failure = Result.failure<Any?>(UnsupportedOperationException("FOSS"))
        block.invoke(failure)
    }
}
