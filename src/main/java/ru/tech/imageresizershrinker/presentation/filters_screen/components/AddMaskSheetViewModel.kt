// The view model of the filters screen's add-mask sheet.
package ru.tech.imageresizershrinker.presentation.filters_screen.components

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import filters.FilterProvider
import settings.SettingsRepository

class AddMaskSheetViewModel(
    val settingsRepository: SettingsRepository,
    val filterProvider: FilterProvider
) : ViewModel() {
    // The mask's preview, as DecodeLambda's kind 19 reads it.
    val _previewBitmap = mutableStateOf<Bitmap?>(null)
}
