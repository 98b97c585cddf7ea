/*
 * Passes a bitmap and its transformations to transformBitmap; a null result leaves the caller with
 * the bitmap it gave.
 */
package app.image

import android.graphics.Bitmap

class BitmapRetryJob constructor(
    private val loader: ImageLoader,
    private val transformations: List<Any>,
) {
    suspend fun invoke(value: Bitmap): Bitmap {
        val b = transformBitmap(
            this.loader, value, this.transformations)
        return if (b != null) b else value
    }
}
