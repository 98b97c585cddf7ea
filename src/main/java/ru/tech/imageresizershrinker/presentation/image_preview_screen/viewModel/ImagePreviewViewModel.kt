// The view model of the image preview screen.
package ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import settings.SettingsRepository

class ImagePreviewViewModel(val settingsRepository: SettingsRepository) : ViewModel() {
    /** The images shown, from navigation or the picker. */
    val urisState: MutableState<List<Uri>?> = mutableStateOf(null)
}
