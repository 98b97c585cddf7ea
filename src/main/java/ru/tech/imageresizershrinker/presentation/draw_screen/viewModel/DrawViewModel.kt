// The view model of the draw screen.
package ru.tech.imageresizershrinker.presentation.draw_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository
import tools.ToolProvider
import usecases.UseCase38

class DrawViewModel(
    val imageRepository: ImageRepository,
    val settingsRepository: SettingsRepository,
    val useCase38: UseCase38,
    val toolProvider: ToolProvider
) : ViewModel()
