// The view model of the crop screen.
package ru.tech.imageresizershrinker.presentation.crop_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class CropViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
