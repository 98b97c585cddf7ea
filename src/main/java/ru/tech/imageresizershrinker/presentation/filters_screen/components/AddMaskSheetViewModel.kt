// The view model of the filters screen's add-mask sheet.
package ru.tech.imageresizershrinker.presentation.filters_screen.components

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import filters.FilterProvider
import model.DrawElement
import model.FreeDraw
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterItem
import settings.SettingsRepository

class AddMaskSheetViewModel(
    val settingsRepository: SettingsRepository,
    val filterProvider: FilterProvider
) : ViewModel() {
    // The mask's preview, as DecodeLambda's kind 19 reads it.
    val _previewBitmap = mutableStateOf<Bitmap?>(null)

    /** The strokes that draw the mask's region, oldest first. */
    var paths by mutableStateOf(listOf<DrawElement>())

    /** The shape of the next stroke, as on Draw's screen. */
    var shape: Any by mutableStateOf(FreeDraw)

    /** The mask's filters, applied in this order. */
    val filterList = mutableStateListOf<FilterItem>()
}
