// The bitmap steps StrokePainter calls: an image loaded from its Uri, and the filter brushes' filters run on a bitmap.
package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import coil.size.Size
import filters.MosaicFilter
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import transformation.Transformation
import kotlin.math.roundToInt

object BitmapUtils {
    /** The image at [uri] at its full size, or null when it can't be loaded. */
    suspend fun loadBitmap(loader: ImageRepository, uri: String): Bitmap? = try {
        loader.loadImage(Uri.parse(uri)).image
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

    /** [bitmap] with each of [filters] (MosaicFilter, BlurFilter, the filters' transformations) run in turn, or null when a scale fails. */
    suspend fun applyFilters(loader: ImageRepository, bitmap: Bitmap, filters: List<Any>): Bitmap? {
        var result = bitmap
        for (filter in filters) {
            result = when (filter) {
                is MosaicFilter -> {
                    val (intensity, size) = filter.value
                    val small = loader.resize(result, result.width / size.coerceAtLeast(1), result.height / size.coerceAtLeast(1))
                        ?: return null
                    val cells = Bitmap.createScaledBitmap(small, result.width, result.height, false)
                    result.copy(Bitmap.Config.ARGB_8888, true).apply {
                        Canvas(this).drawBitmap(cells, 0f, 0f, Paint().apply { alpha = (intensity * 255).roundToInt() })
                    }
                }
                // A blur through its transformation (app/cache2/BlurTransformation), as are the filters of a mask.
                // A mutable copy, as the painter masks it in place.
                is Transformation<*> -> (filter as Transformation<Bitmap>).transform(result, Size.ORIGINAL).copy(Bitmap.Config.ARGB_8888, true)
                else -> result
            }
        }
        return result
    }
}
