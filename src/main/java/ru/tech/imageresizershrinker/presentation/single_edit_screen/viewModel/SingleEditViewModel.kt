// The view model of the single edit screen.
package ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel

import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository

class SingleEditViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    override suspend fun transform(input: DecodeInput) = input
}
