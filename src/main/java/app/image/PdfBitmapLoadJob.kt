// Loads a bitmap through the app's Coil loader with filters at a target size (the pages of images to PDF).
package app.image

import android.graphics.Bitmap
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Size
import geometry.PixelSize
import images.ImageRepository
import transformation.Transformation

class PdfBitmapLoadJob(
    private val imageRepository: ImageRepository,
    private val bitmap: Bitmap,
    private val transformations: List<Transformation<Bitmap>>,
    private val targetSize: PixelSize
) {
    suspend fun load(): Bitmap? {
        val request = ImageRequest.Builder(imageRepository.context)
            .data(bitmap)
            .transformations(transformations.map {
                TransformationAdapter(it, 0)
            })
            .size(Size(Dimension.Pixels(targetSize.width), Dimension.Pixels(targetSize.height)))
            .build()
        // A result without a drawable gives null instead of a bitmap.
        return (imageRepository.imageLoader.execute(request).drawable?.let {
            imageRepository.toBitmap(it)
        })
    }
}
