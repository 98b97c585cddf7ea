// The view model of the filters screen.
package ru.tech.imageresizershrinker.presentation.filters_screen.viewModel

import androidx.lifecycle.ViewModel
import filters.FilterProvider
import images.ImageRepository
import settings.SettingsRepository

class FilterViewModel(
    val imageRepository: ImageRepository,
    val settingsRepository: SettingsRepository,
    val filterProvider: FilterProvider
) : ViewModel()
