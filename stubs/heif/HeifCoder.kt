// A stand-in for the native HEIF/AVIF coder (avif-coder's HeifCoder, whose JNI library can't load on the JVM): it reads the
// image's size from the file's own header (its `ispe` box) and gives a plain bitmap of that size; it decodes no pixels.
package com.belremex.bartoshyk.avif.coder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

enum class ScaleMode { FIT, FILL }

class HeifCoder(@Suppress("UNUSED_PARAMETER") context: Context) {
    /** A plain bitmap of the size the `ispe` box of [bytes] gives. */
    fun decode(bytes: ByteArray, preferredColorConfig: PreferredColorConfig): Bitmap {
        val (width, height) = imageSize(bytes)
        return plainBitmap(width, height, preferredColorConfig)
    }

    /** A plain bitmap of the `ispe` size scaled, keeping its ratio, to fit in or fill [width] x [height]. */
    fun decodeSampled(bytes: ByteArray, width: Int, height: Int, preferredColorConfig: PreferredColorConfig, scaleMode: ScaleMode): Bitmap {
        val (imageWidth, imageHeight) = imageSize(bytes)
        if (width <= 0 || height <= 0) return plainBitmap(imageWidth, imageHeight, preferredColorConfig)
        val widthScale = width / imageWidth.toFloat()
        val heightScale = height / imageHeight.toFloat()
        val scale = if (scaleMode == ScaleMode.FIT) min(widthScale, heightScale) else max(widthScale, heightScale)
        return plainBitmap(
            (imageWidth * scale).roundToInt().coerceAtLeast(1), (imageHeight * scale).roundToInt().coerceAtLeast(1), preferredColorConfig
        )
    }

    /** Width and height of the first `ispe` box (a full box: version and flags, then two 32-bit sizes). */
    private fun imageSize(bytes: ByteArray): Pair<Int, Int> {
        for (i in 4..bytes.size - 16) {
            if (bytes[i] == 'i'.code.toByte() && bytes[i + 1] == 's'.code.toByte() && bytes[i + 2] == 'p'.code.toByte() && bytes[i + 3] == 'e'.code.toByte()) {
                val buffer = ByteBuffer.wrap(bytes, i + 8, 8)
                val width = buffer.int
                val height = buffer.int
                if (width > 0 && height > 0) return width to height
            }
        }
        throw IOException("No image size (ispe box) in the HEIF header")
    }

    private fun plainBitmap(width: Int, height: Int, preferredColorConfig: PreferredColorConfig): Bitmap {
        val config = when (preferredColorConfig) {
            PreferredColorConfig.RGB_565 -> Bitmap.Config.RGB_565
            PreferredColorConfig.RGBA_F16 -> Bitmap.Config.RGBA_F16
            else -> Bitmap.Config.ARGB_8888
        }
        return Bitmap.createBitmap(width, height, config).apply { eraseColor(Color.GRAY) }
    }
}
