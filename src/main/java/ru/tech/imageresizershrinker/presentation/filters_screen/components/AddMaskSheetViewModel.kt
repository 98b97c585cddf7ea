// The view model of the filters screen's add-mask sheet.
package ru.tech.imageresizershrinker.presentation.filters_screen.components

import androidx.lifecycle.ViewModel
import filters.FilterProvider
import settings.SettingsRepository

class AddMaskSheetViewModel(
    val settingsRepository: SettingsRepository,
    val filterProvider: FilterProvider
) : ViewModel()
