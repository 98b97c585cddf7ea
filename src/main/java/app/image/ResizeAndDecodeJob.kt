/*
 * Decodes the image described by the options at scale 1, then transforms the decoded bitmap again
 * with this job's scale and format. It returns that output paired with a size computed from the
 * transformations and options.
 */
package app.image

import android.graphics.Bitmap
import imaging.DecodeInput
import imaging.DecodeOptions
import imaging.ImageFormat
import imaging.TransformResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResizeAndDecodeJob constructor(
    private val loader: ImageLoader,
    private val transformations: List<Any>,
    private val options: DecodeOptions,
    private val scale: Float,
    private val config: ImageFormat,
    private val callback: (Int) -> Unit,
) {
    suspend fun invoke(): TransformResult {
        // The size is computed before decoding and depends only on the constructor arguments.
        var sizeResult = this.loader.calculateSize(this.transformations, this.options)
        // Decoding runs on the IO pool; the result is cast to DecodeInput, so any other type
        // throws ClassCastException.
        var decodeOutput = withContext(Dispatchers.IO) {
            return@withContext decodeWithSize(
                this@ResizeAndDecodeJob.options, this@ResizeAndDecodeJob.loader,
                this@ResizeAndDecodeJob.transformations, 1F)
        } as DecodeInput
        var bitmap = decodeOutput.image as Bitmap
        var decodeOpts = decodeOutput.options
        // Only scale and format change in the decoded options; the transform gets an empty
        // transformation list and the callback.
        var result = decodeOpts.copy(scale = this@ResizeAndDecodeJob.scale,
                format = this@ResizeAndDecodeJob.config)
        var transformResult = this@ResizeAndDecodeJob.loader.transform(
                bitmap, result, emptyList(), this@ResizeAndDecodeJob.callback)
        return TransformResult(transformResult, sizeResult)
    }
}
