// The view model of the generate palette screen.
package ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import images.ImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsRepository

class GeneratePaletteViewModel(val settingsRepository: SettingsRepository, val imageRepository: ImageRepository) : ViewModel() {
    /** The picked image. */
    val uri = mutableStateOf<Uri?>(null)

    /** [uri] as loaded; null until it is. */
    val bitmap = mutableStateOf<Bitmap?>(null)

    /** The main colours of [bitmap] (ARGB), the most common first. */
    val colors = mutableStateOf<List<Int>>(emptyList())

    /** Shows [loaded] and works out its palette off the main thread. */
    fun updateBitmap(loaded: Bitmap) {
        bitmap.value = loaded
        viewModelScope.launch {
            colors.value = withContext(Dispatchers.Default) {
                Palette.from(loaded).generate().swatches.sortedByDescending { it.population }.map { it.rgb }
            }
        }
    }
}
