/*
 * Shrinks a bitmap by 15% per side, step by step, until four bytes per pixel fall under a fixed
 * byte limit, and then resizes it once to that size.
 */
package app.image

import android.graphics.Bitmap
import image.ResizeMode
import kotlin.math.roundToInt

class BitmapDownscaler(
    private val source: Bitmap?,
    private val loader: ImageLoader
) {
    suspend fun downscale(): Bitmap? {
        if (source == null) return null
        val maxBitmapBytes = 28755648
        var height = source.height
        var width = source.width
        var downsampleCount = 0
        // Four bytes per pixel
        while (width * height * 4 >= maxBitmapBytes) {
            // Each step cuts the area to about 72%. For example, 4000x3000 goes to 3400x2550 and
            // then to 2890x2168, which is 25062080 bytes, so it takes two steps.
            height = (height * 0.85f).roundToInt()
            width = (width * 0.85f).roundToInt()
            downsampleCount++
        }
        if (downsampleCount == 0) return source
        return loader.resize(source, width, height, ResizeMode.DEFAULT)
    }
}
