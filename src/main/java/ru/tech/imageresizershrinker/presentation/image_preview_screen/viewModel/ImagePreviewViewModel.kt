// The view model of the image preview screen.
package ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel

import androidx.lifecycle.ViewModel
import settings.SettingsRepository

class ImagePreviewViewModel(val settingsRepository: SettingsRepository) : ViewModel()
