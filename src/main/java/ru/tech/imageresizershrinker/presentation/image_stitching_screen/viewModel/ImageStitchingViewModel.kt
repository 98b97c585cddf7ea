// The view model of the image stitching screen.
package ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class ImageStitchingViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
