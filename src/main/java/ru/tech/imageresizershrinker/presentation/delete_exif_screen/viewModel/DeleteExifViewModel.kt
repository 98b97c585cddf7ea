// The view model of the delete EXIF screen.
package ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel

import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository

class DeleteExifViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    override suspend fun transform(input: DecodeInput) = input
}
