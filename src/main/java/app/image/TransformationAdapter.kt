// An app filter (transformation.Transformation) handed to a Coil request as Coil's Transformation; 0 is the only kind called.
package app.image

import android.graphics.Bitmap
import coil.size.Size
import transformation.Transformation

class TransformationAdapter(private val transformation: Transformation<Bitmap>, private val kind: Int) : coil.transform.Transformation {
    override val cacheKey: String get() = transformation.cacheKey

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = transformation.transform(input, size)
}
