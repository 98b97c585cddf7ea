// The view model of the delete EXIF screen.
package ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class DeleteExifViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
