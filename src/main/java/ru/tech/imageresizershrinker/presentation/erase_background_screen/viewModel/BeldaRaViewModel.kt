// The view model of the erase-background screen.
package ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository
import tools.ToolProvider

class BeldaRaViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository,
    val toolProvider: ToolProvider
) : ViewModel()
