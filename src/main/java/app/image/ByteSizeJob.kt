/*
 * Encodes a bitmap with its full-size options and transformations, then reports the byte count.
 * Non-file sources go through encodeInput with BitmapTransformJob; file sources go through
 * encodeInputFromFile with BitmapFallbackJob at scale 1.
 */
package app.image

import android.graphics.Bitmap
import imaging.DecodeInput
import imaging.FileSource
import imaging.ImageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ByteSizeJob constructor(
    private val request: ImageOptions,
    private val loader: ImageLoader,
    private val bitmap: Bitmap,
    private val transformations: List<Any>,
    private val callback: (Int) -> Unit,
) {
    // Encodes the image and reports the size of the encoded bytes.
    suspend fun invoke() {
        var bytes = if (this.request.source !is FileSource) {
            encodeInput(
                this.loader, DecodeInput(
                    this.bitmap, this.request, null),
                BitmapTransformJob(this.loader, this.transformations)::invoke)
        } else {
            val transform = BitmapFallbackJob(this.loader, this.transformations)
            val input = DecodeInput(
                this.bitmap, this.request, null)
            // Only the file branch switches to the IO pool; the other branch encodes on the
            // caller's dispatcher.
            withContext(Dispatchers.IO) {
                encodeInputFromFile(loader, input, 1f, transform::invoke)
            }
        }
        // The callback gets the encoded length, not a pixel count.
        callback.invoke(bytes.size)
    }
}
