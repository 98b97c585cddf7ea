// The view model of the load from URL screen.
package ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class LoadNetImageViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
