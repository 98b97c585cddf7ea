// The view model of the single edit screen.
package ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class SingleEditViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
