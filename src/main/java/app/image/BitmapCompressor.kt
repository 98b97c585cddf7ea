/*
 * Shrinks a bitmap's encoded size until it falls below maxBytes minus a small margin, then decodes
 * the result back into a bitmap. It first re-encodes at falling quality, one step at a time down
 * to 20. If that is not enough, it keeps that quality and re-encodes at dimensions 2% smaller on
 * each pass. A single reused byte stream holds only the latest encoding, and its size drives both
 * loops. The result is null when the source already fits or when any step inside runCatching
 * throws.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import image.DecodeInput
import image.ImageFormat
import image.ImageInfo
import image.ResizeMode
import images.ImageRepository
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

class BitmapCompressor(
    private val maxBytes: Long,
    private val imageLoader: ImageRepository,
    private val source: Bitmap,
    private val imageFormat: ImageFormat
) {
    suspend fun compress(): DecodeInput? {
        return runCatching {
            // The margin is 4% of maxBytes, clamped to 256..512. For example, maxBytes 10000 gives
            // 400 and a threshold of 9600, while maxBytes 1000000 gives 40000, which is clamped to
            // 512.
            val buffer = (maxBytes * 0.04f).roundToInt().coerceIn(256, 512)
            val threshold = maxBytes - buffer
            var estimatedSize = imageLoader.measure(
                DecodeInput(
                    source,
                    ImageInfo(imageFormat = imageFormat),
                    null
                )
            )
            // Null here means that no compression is needed, and it is the same result a failure
            // gives.
            if (estimatedSize <= threshold) return null
            var quality = 100
            val bytes = ByteArrayOutputStream()
            // The pre-decrement makes the first encode use quality 99. After an encode at 20 fails
            // to fit, the check drops quality to 19 and the loop stops.
            while (estimatedSize >= threshold && --quality >= 20) {
                bytes.run {
                    // Closing a ByteArrayOutputStream has no effect, so the stream stays usable,
                    // and reset empties it so that it measures only the next encoding.
                    use {
                        flush()
                        reset()
                    }
                    imageLoader.encode(
                        DecodeInput(
                            source,
                            ImageInfo(
                                quality = quality.toFloat(),
                                imageFormat = imageFormat
                            ),
                            null
                        )
                    ).let(::write)
                    toByteArray().size.toLong()
                }.also { estimatedSize = it }
            }
            // This undoes the extra decrement that ends the first loop, so the resize loop encodes
            // at 20.
            if (quality < 20) quality = 20
            var tempWidth = source.width
            var tempHeight = source.height
            // Each pass asks for 98% of the last achieved size, truncated. For example, 1000x800
            // becomes 980x784 and then 960x768. Only the resized bitmap's dimensions are used, and
            // the encode still reads from the original source.
            while (estimatedSize >= threshold) {
                bytes.run {
                    use {
                        flush()
                        reset()
                    }
                    val scaledBitmap = imageLoader.resize(
                        source,
                        (tempWidth * 0.98).toInt(),
                        (tempHeight * 0.98).toInt(),
                        ResizeMode.DEFAULT
                    )
                    val encoded = if (scaledBitmap != null) {
                        tempWidth = scaledBitmap.width
                        tempHeight = scaledBitmap.height
                        imageLoader.encode(
                            DecodeInput(
                                source,
                                ImageInfo(
                                    width = tempWidth,
                                    height = tempHeight,
                                    quality = quality.toFloat(),
                                    imageFormat = imageFormat
                                ),
                                null
                            )
                        )
                    } else null
                    // A failed resize leaves nothing to write; write throws and compression yields null
                    write(encoded)
                    toByteArray().size.toLong()
                }.also { estimatedSize = it }
            }
            // The bytes of the last encoding that fit are decoded. The pair then becomes a
            // DecodeInput that carries the decoded size and the final quality.
            val decodedBitmap = bytes.run {
                ByteArrayInputStream(bytes.toByteArray()).run(BitmapFactory::decodeStream)
            }
            decodedBitmap to quality
        }.getOrNull()?.let { (decodedBitmap, quality) ->
            DecodeInput(
                decodedBitmap,
                ImageInfo(decodedBitmap.width, decodedBitmap.height, quality.toFloat()),
                null
            )
        }
    }
}
