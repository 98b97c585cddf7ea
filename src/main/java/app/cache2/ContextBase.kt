// The base of the GPU filters of app/cache2: renders the filter a subclass makes over the image with GPUImage.
package app.cache2

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import transformation.Transformation

abstract class ContextBase(private val context: Context) : Transformation<Bitmap> {
    abstract fun createFilter(): GPUImageFilter

    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        GPUImage(context).apply {
            setImage(input)
            setFilter(createFilter())
        }.bitmapWithFilterApplied
}
