// The view model of the image stitching screen.
package ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel

import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository

class ImageStitchingViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    override suspend fun transform(input: DecodeInput) = input
}
