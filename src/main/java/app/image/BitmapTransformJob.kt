package app.image

import android.graphics.Bitmap

class BitmapTransformJob constructor(
    private val loader: ImageLoader,
    private val transformations: List<Any>,
) {
    suspend fun invoke(bitmap: Bitmap): Bitmap {
        var result = transformBitmap(this.loader, bitmap, this.transformations)
        // A null transform result falls back to the untransformed input bitmap.
        return if (result != null) result else bitmap
    }
}
