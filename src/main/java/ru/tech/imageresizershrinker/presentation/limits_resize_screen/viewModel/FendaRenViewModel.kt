// The view model of the limits resize screen.
package ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class FendaRenViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
