// The filter chain the Bitmap*Job classes apply: the app's filters run on a bitmap through the app's Coil loader.
package app.image

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.size.Size
import images.ImageRepository
import transformation.Transformation

/** [bitmap] with each of [transformations] (app filters, `transformation.Transformation`) applied in turn, or null when the load fails. */
suspend fun transformBitmap(loader: ImageRepository, bitmap: Bitmap, transformations: List<Any>): Bitmap? {
    val request = ImageRequest.Builder(loader.context)
        .data(bitmap)
        .transformations(transformations.map {
            @Suppress("UNCHECKED_CAST")
            TransformationAdapter(it as Transformation<Bitmap>, 0)
        })
        .size(Size.ORIGINAL)
        .build()
    return loader.imageLoader.execute(request).drawable?.let { loader.toBitmap(it) }
}
