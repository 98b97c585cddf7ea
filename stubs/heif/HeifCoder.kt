// A stand-in for the native HEIF/AVIF coder (avif-coder's HeifCoder, whose JNI library can't load on the JVM): its encode
// writes an `ftyp` box of the brand asked for, an `ispe` box with the size, then the pixels uncompressed (an `mdat` box of
// ARGB ints, whatever the quality); its decode reads the size from the file's `ispe` box and the pixels of such an `mdat`
// box, and gives a plain grey bitmap of that size for a file without them (a real HEIF or AVIF: it decodes no codec data).
package com.belremex.bartoshyk.avif.coder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

enum class ScaleMode { FIT, FILL }

class HeifCoder(@Suppress("UNUSED_PARAMETER") context: Context) {
    /** [bitmap] as a file of [brand] (`avif`, `heic`, `mif1`, ...); the pixels are kept as they are, whatever [quality]. */
    fun encode(bitmap: Bitmap, brand: String, @Suppress("UNUSED_PARAMETER") quality: Int): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply {
            writeInt(24); writeBytes("ftyp"); writeBytes(brand); writeInt(0); writeBytes("mif1"); writeBytes(brand)
            writeInt(20); writeBytes("ispe"); writeInt(0); writeInt(width); writeInt(height)
            writeInt(8 + pixels.size * 4); writeBytes("mdat"); pixels.forEach(::writeInt)
        }
        return out.toByteArray()
    }

    /** A bitmap of the size the `ispe` box of [bytes] gives, with the pixels of its `mdat` box when it holds them. */
    fun decode(bytes: ByteArray, preferredColorConfig: PreferredColorConfig): Bitmap {
        val (width, height) = imageSize(bytes)
        val config = when (preferredColorConfig) {
            PreferredColorConfig.RGB_565 -> Bitmap.Config.RGB_565
            PreferredColorConfig.RGBA_F16 -> Bitmap.Config.RGBA_F16
            else -> Bitmap.Config.ARGB_8888
        }
        val bitmap = Bitmap.createBitmap(width, height, config)
        val pixels = pixels(bytes, width * height)
        if (pixels != null) bitmap.setPixels(pixels, 0, width, 0, 0, width, height) else bitmap.eraseColor(Color.GRAY)
        return bitmap
    }

    /** [decode] scaled, keeping its ratio, to fit in or fill [width] x [height]. */
    fun decodeSampled(bytes: ByteArray, width: Int, height: Int, preferredColorConfig: PreferredColorConfig, scaleMode: ScaleMode): Bitmap {
        val bitmap = decode(bytes, preferredColorConfig)
        if (width <= 0 || height <= 0) return bitmap
        val widthScale = width / bitmap.width.toFloat()
        val heightScale = height / bitmap.height.toFloat()
        val scale = if (scaleMode == ScaleMode.FIT) min(widthScale, heightScale) else max(widthScale, heightScale)
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).roundToInt().coerceAtLeast(1), (bitmap.height * scale).roundToInt().coerceAtLeast(1), true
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

    /** The [count] ARGB ints of a top-level `mdat` box that holds exactly that many, or null. */
    private fun pixels(bytes: ByteArray, count: Int): IntArray? {
        val buffer = ByteBuffer.wrap(bytes)
        while (buffer.remaining() >= 8) {
            val start = buffer.position()
            val size = buffer.int
            val type = String(bytes, start + 4, 4, Charsets.ISO_8859_1)
            if (size < 8 || size > bytes.size - start) return null
            if (type == "mdat" && size == 8 + count * 4) {
                buffer.position(start + 8)
                return IntArray(count) { buffer.int }
            }
            buffer.position(start + size)
        }
        return null
    }
}
