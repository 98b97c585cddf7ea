// The view model of the erase-background screen.
package ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import image.ImageFormat
import image.PngFormat
import images.ImageRepository
import kotlinx.coroutines.Job
import settings.SettingsRepository
import tools.ToolProvider

class BeldaRaViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository,
    val toolProvider: ToolProvider
) : ViewModel() {
    /** The image opened. */
    var uri: Uri? = null

    /** The opened image with what is erased so far; null until one is opened. */
    var bitmap: Bitmap? by mutableStateOf(null)

    var isLoading by mutableStateOf(false)

    /** PNG keeps the erased pixels transparent. */
    var imageFormat: ImageFormat by mutableStateOf(PngFormat)

    var keepExif by mutableStateOf(false)

    /** False while a save that the save gate started runs. */
    val done = mutableStateOf(true)

    /** The running save; the save gate cancels it for a new one. */
    var job: Job? = null

    /** The bitmap a save writes. */
    fun loadBitmap(): Bitmap? = bitmap
}
