/*
 * Shrinks the requested size until it is under a byte budget, encodes the bitmap at that size and
 * decodes the bytes back into a bitmap through Coil. In parallel it starts ByteSizeJob in the
 * caller's scope, which reports the encoded size at the unshrunk options through the same
 * callback.
 */
package app.image

import android.graphics.Bitmap
import coil.request.ImageRequest
import imaging.DecodeInput
import imaging.FileSource
import imaging.ImageOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class DrawableDecodeJob constructor(
    private val request: ImageOptions,
    private val bitmap: Bitmap,
    private val loader: ImageLoader,
    private val transformations: List<Any>,
    private val callback: (Int) -> Unit,
) {
    // Re-encodes the bitmap, shrunk until it fits the byte limit, and decodes the bytes back into a bitmap.
    suspend fun invoke(scope: CoroutineScope): Bitmap {
        var scale = 1.0f
        var w = this.request.width
        var h = this.request.height
        var result: Bitmap? = null

        // A zero width or height skips encoding and returns the bitmap as given.
        if (h == 0 || w == 0) {
            return this.bitmap
        }

        // Largest byte count (4 bytes per pixel) that is encoded without shrinking further
        val maxSize = 28755648
        var currentSize = w * h * 4
        // Each pass scales both sides by 0.85 and rounds. For example, 4000x3000 needs 48,000,000
        // bytes, then 3400x2550 needs 34,680,000, then 2890x2168 needs 25,062,080, which ends the
        // loop with scale 0.7225.
        while (currentSize >= maxSize) {
            val factor = 0.85f
            w = (w * factor).roundToInt()
            h = (h * factor).roundToInt()
            scale *= factor
            currentSize = w * h * 4
        }

        // This launch is not awaited, so the callback may fire before or after invoke returns.
        scope.launch {
            ByteSizeJob(this@DrawableDecodeJob.request, this@DrawableDecodeJob.loader, this@DrawableDecodeJob.bitmap,
                    this@DrawableDecodeJob.transformations, this@DrawableDecodeJob.callback).invoke()
        }

        // Both branches encode a copy of the request built from the shrunk w and h; only the file
        // branch also receives the accumulated scale.
        var bytes = if (this.request.source !is FileSource) {
                val request = this.request.copy(w, h)
                val decodeInput = DecodeInput(
                    this.bitmap, request, null)
                encodeInput(this.loader, decodeInput,
                    BitmapPassThroughJob(this.loader, this.transformations)::invoke)
        } else {
            val transform = BitmapRetryJob(this.loader, this.transformations)
            val request = this.request.copy(w, h)
            val decodeInput = DecodeInput(
                this.bitmap, request, null)
            withContext(Dispatchers.IO) {
                encodeInputFromFile(loader, decodeInput, scale, transform::invoke)
            }
        }

        // The encoded bytes are decoded by Coil through the loader's context and imageLoader.
        val imageRequest = ImageRequest.Builder(this.loader.context).data(bytes).build()
        var drawable = this.loader.imageLoader.execute(imageRequest).drawable
        if (drawable != null) {
            result = this.loader.toBitmap(drawable)
        }

        // A null drawable or a null conversion falls back to the original bitmap.
        return if (result != null) result else this.bitmap
    }
}
