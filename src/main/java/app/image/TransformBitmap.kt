// The filter chain the Bitmap*Job classes apply: the app's filters run on a bitmap through the app's Coil loader.
package app.image

import android.graphics.Bitmap
import geometry.PixelSize
import images.ImageRepository
import transformation.Transformation

/**
 * [bitmap] at its size with each of [transformations] (app filters, `transformation.Transformation`) applied in turn,
 * through PdfBitmapLoadJob, or null when the load fails.
 */
@Suppress("UNCHECKED_CAST")
suspend fun transformBitmap(loader: ImageRepository, bitmap: Bitmap, transformations: List<Any>): Bitmap? =
    PdfBitmapLoadJob(loader, bitmap, transformations.map { it as Transformation<Bitmap> }, PixelSize(bitmap.width, bitmap.height)).load()
