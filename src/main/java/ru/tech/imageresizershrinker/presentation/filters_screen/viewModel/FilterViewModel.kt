// The view model of the filters screen.
package ru.tech.imageresizershrinker.presentation.filters_screen.viewModel

import androidx.compose.runtime.mutableStateListOf
import app.image.BitmapTransformJob
import filters.FilterEntry
import filters.FilterProvider
import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsRepository

/** A filter added to the image, with its values. */
class FilterItem(val entry: FilterEntry, val values: List<Float>)

class FilterViewModel(
    imageRepository: ImageRepository,
    settingsRepository: SettingsRepository,
    val filterProvider: FilterProvider
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The filters added, applied in this order. */
    val filterList = mutableStateListOf<FilterItem>()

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

    private fun updatePreview(onError: (Throwable) -> Unit) {
        uri.value?.let { loadImage(it, onError) }
    }

    /** The image with each filter of the list applied in turn, off the main thread; with none, the image as it is. */
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val items = filterList.toList()
        return withContext(Dispatchers.Default) {
            input.copy(image = BitmapTransformJob(imageRepository, items.map { it.entry.make(it.values) }).invoke(input.image))
        }
    }
}
