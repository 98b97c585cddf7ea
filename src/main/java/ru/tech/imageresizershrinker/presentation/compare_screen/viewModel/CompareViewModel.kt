// The view model of the compare screen.
package ru.tech.imageresizershrinker.presentation.compare_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class CompareViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
