// The view model of the filters screen.
package ru.tech.imageresizershrinker.presentation.filters_screen.viewModel

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateListOf
import app.drawing.StrokePainter
import app.image.BitmapTransformJob
import filters.FilterEntry
import filters.FilterProvider
import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.BitmapBackground
import model.DrawElement
import model.MaskBrush
import settings.SettingsRepository
import strokes.Stroke

/** A filter added to the image, with its values. */
class FilterItem(val entry: FilterEntry, val values: List<Float>)

/** A region drawn on the image (strokes of Draw's canvas) with [filters] of its own, applied inside it only. */
class FilterMask(val strokes: List<DrawElement>, val filters: List<FilterItem>)

class FilterViewModel(
    imageRepository: ImageRepository,
    settingsRepository: SettingsRepository,
    val filterProvider: FilterProvider
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The filters added, applied in this order. */
    val filterList = mutableStateListOf<FilterItem>()

    /** The masks added, applied in this order after [filterList]. */
    val maskList = mutableStateListOf<FilterMask>()

    private val renderer = StrokePainter(imageRepository)

    /** Adds [entry] at its default values; [onError] gets a failed preview. */
    fun addFilter(entry: FilterEntry, onError: (Throwable) -> Unit) {
        filterList += FilterItem(entry, entry.params.map { it.default })
        updatePreview(onError)
    }

    /** Gives the filter at [index] its [values]. */
    fun updateFilter(index: Int, values: List<Float>, onError: (Throwable) -> Unit) {
        filterList[index] = FilterItem(filterList[index].entry, values)
        updatePreview(onError)
    }

    fun removeFilter(index: Int, onError: (Throwable) -> Unit) {
        filterList.removeAt(index)
        updatePreview(onError)
    }

    fun addMask(mask: FilterMask, onError: (Throwable) -> Unit) {
        maskList += mask
        updatePreview(onError)
    }

    fun removeMask(index: Int, onError: (Throwable) -> Unit) {
        maskList.removeAt(index)
        updatePreview(onError)
    }

    /**
     * [image] with [mask]'s filters applied under its strokes and nowhere else, as the painter applies a filter brush,
     * off the main thread (the mask sheet's preview calls it from its composition).
     */
    suspend fun applyMask(image: Bitmap, mask: FilterMask): Bitmap = withContext(Dispatchers.Default) {
        val brush = MaskBrush(mask.filters.map { it.entry.make(it.values) })
        val strokes = mask.strokes.map {
            it as Stroke
            Stroke(it.path, it.canvasSize, it.width, 0f, it.color, it.shape, brush, false)
        }
        renderer.drawShapes(BitmapBackground(image), strokes, "") ?: image
    }

    private fun updatePreview(onError: (Throwable) -> Unit) {
        uri.value?.let { loadImage(it, onError) }
    }

    /**
     * The image with each filter of the list applied in turn, then each mask's inside its region, off the main thread;
     * with none, the image as it is.
     */
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val items = filterList.toList()
        val masks = maskList.toList()
        return withContext(Dispatchers.Default) {
            val filtered = BitmapTransformJob(imageRepository, items.map { it.entry.make(it.values) }).invoke(input.image)
            input.copy(image = masks.fold(filtered) { image, mask -> applyMask(image, mask) })
        }
    }
}
