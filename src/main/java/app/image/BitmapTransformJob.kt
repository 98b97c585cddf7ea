/*
 * Transforms a bitmap with transformBitmap, using an ImageRepository rather than an ImageLoader as
 * the loader; a null result yields the input.
 */
package app.image

import android.graphics.Bitmap
import images.ImageRepository

class BitmapTransformJob constructor(
    private val loader: ImageRepository,
    private val transformations: List<Any>,
) {
    suspend fun invoke(bitmap: Bitmap): Bitmap {
        var result = transformBitmap(this.loader, bitmap, this.transformations)
        return if (result != null) result else bitmap
    }
}
