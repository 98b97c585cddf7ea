// The view model of the resize and convert screen.
package ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class ResizeAndConvertViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
