// The view model of the PDF tools screen.
package ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel

import androidx.lifecycle.ViewModel
import images.ImageRepository
import settings.SettingsRepository

class PdfToolsViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel()
