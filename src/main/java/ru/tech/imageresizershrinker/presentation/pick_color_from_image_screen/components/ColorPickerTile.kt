// Quick-settings tile that takes a screenshot and opens it in Pick colour.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.service.quicksettings.TileService

class ColorPickerTile : TileService() {
    override fun onClick() {
        super.onClick()
        ScreenshotConsentActivity.start(this, "pick_color")
    }
}
