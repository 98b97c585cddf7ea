// The view model of the bytes resize screen.
package ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class WelriNorViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
