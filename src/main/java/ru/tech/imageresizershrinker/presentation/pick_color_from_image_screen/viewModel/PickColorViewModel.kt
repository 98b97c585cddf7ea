// The view model of the pick colour screen.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel

import androidx.lifecycle.ViewModel
import settings.SettingsRepository

class PickColorViewModel(val settingsRepository: SettingsRepository) : ViewModel()
