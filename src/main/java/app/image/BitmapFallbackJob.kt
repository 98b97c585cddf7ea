/*
 * Applies the transformations to a bitmap through transformBitmap and returns the input bitmap
 * unchanged when that call yields null.
 */
package app.image

import android.graphics.Bitmap

class BitmapFallbackJob constructor(
    private val loader: ImageLoader,
    private val transformations: List<Any>,
) {
    suspend fun invoke(bitmap: Bitmap): Bitmap {
        val result = transformBitmap(
            this.loader, bitmap, this.transformations)
        return if (result != null) result else bitmap
    }
}
