/*
 * Runs runImageRequest on the IO dispatcher with every constructor argument, in order, and
 * suspends until it finishes.
 */
package app.image

import imaging.ImageSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageRequestJob constructor(
    private val loader: ImageLoader,
    private val key: String,
    private val block: suspend (Any?) -> Any?,
    private val interceptors: List<Any>,
    private val request: ImageSource,
    private val callback: (Int) -> Unit,
    private val transform: suspend (Any?, Any?) -> Any?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        return withContext(Dispatchers.IO) {
            runImageRequest(
                loader, key, block, interceptors, request, callback, transform)
            // The labelled return makes the block yield Unit whatever runImageRequest returns.
            return@withContext
        }
    }
}
