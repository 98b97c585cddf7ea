// The view model of the draw screen.
package ru.tech.imageresizershrinker.presentation.draw_screen.viewModel

import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository
import tools.ToolProvider
import usecases.UseCase38

class DrawViewModel(
    imageRepository: ImageRepository,
    settingsRepository: SettingsRepository,
    val useCase38: UseCase38,
    val toolProvider: ToolProvider
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The image with nothing drawn on it yet is the result. */
    override suspend fun transform(input: DecodeInput) = input
}
