// The view model of the generate palette screen.
package ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel

import androidx.lifecycle.ViewModel
import settings.SettingsRepository

class GeneratePaletteViewModel(val settingsRepository: SettingsRepository) : ViewModel()
