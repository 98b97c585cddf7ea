// The view model of the resize and convert screen.
package ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel

import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository

class ResizeAndConvertViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    override suspend fun transform(input: DecodeInput) = input
}
