// A stand-in for an on-device background segmentation engine (none is served that runs on the JVM): it takes the
// image's border colour for the background and keeps as foreground every pixel that differs from it.
package segmentation

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.abs

object BackgroundSegmenter {
    /** How far (per channel, 0..255) a pixel may be from the border colour and still count as background. */
    private const val TOLERANCE = 24

    /** An ALPHA_8 mask of [bitmap]: opaque where the foreground is, transparent on the background. */
    fun foregroundMask(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val border = borderColor(pixels, width, height)
        val mask = IntArray(pixels.size) { i -> if (near(pixels[i], border)) Color.TRANSPARENT else Color.BLACK }
        return Bitmap.createBitmap(mask, width, height, Bitmap.Config.ARGB_8888).extractAlpha()
    }

    /** The most frequent colour along the image's four edges. */
    private fun borderColor(pixels: IntArray, width: Int, height: Int): Int {
        val edge = (0 until width).flatMap { listOf(pixels[it], pixels[(height - 1) * width + it]) } +
            (0 until height).flatMap { listOf(pixels[it * width], pixels[it * width + width - 1]) }
        return edge.groupingBy { it }.eachCount().maxBy { it.value }.key
    }

    private fun near(a: Int, b: Int) = abs(Color.red(a) - Color.red(b)) <= TOLERANCE &&
        abs(Color.green(a) - Color.green(b)) <= TOLERANCE && abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE
}
