// The view model of the pick colour screen.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class PickColorViewModel(val settingsRepository: SettingsRepository, val imageRepository: ImageRepository) : ViewModel() {
    /** The opened image, the pixels read from it, and the picked colour (ARGB), null until a pick. */
    val uri = mutableStateOf<Uri?>(null)
    val bitmap = mutableStateOf<Bitmap?>(null)
    val color = mutableStateOf<Int?>(null)
}
