// The automatic background erase: the image with its background (as the segmentation engine finds it) made transparent.
package app.image

import android.graphics.Bitmap
import android.graphics.Color
import segmentation.BackgroundSegmenter

/** A copy of [bitmap] keeping only the pixels under the engine's foreground mask. */
fun withoutBackground(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true).also(::eraseBackground)

/** Makes the background of [bitmap] (a mutable one) transparent, in place. */
fun eraseBackground(bitmap: Bitmap) {
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
    val mask = IntArray(width * height).also { BackgroundSegmenter.foregroundMask(bitmap).getPixels(it, 0, width, 0, 0, width, height) }
    for (i in pixels.indices) if (Color.alpha(mask[i]) == 0) pixels[i] = Color.TRANSPARENT
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
}
