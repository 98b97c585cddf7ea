// The view model of the bytes resize screen.
package ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel

import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository

class WelriNorViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    override suspend fun transform(input: DecodeInput) = input
}
