/*
 * Runs the transformations on a bitmap through transformBitmap and falls back to the original
 * bitmap if the result is null.
 */
package app.image

import android.graphics.Bitmap

class BitmapPassThroughJob constructor(
    private val loader: ImageLoader,
    private val transformations: List<Any>,
) {
    suspend fun invoke(value: Bitmap): Bitmap {
        val b = transformBitmap(
            this.loader, value, this.transformations)
        return if (b != null) b else value
    }
}
