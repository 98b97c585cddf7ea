// Quick-settings tile that takes a screenshot and opens it in Pick colour.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.service.quicksettings.TileService
import app.icons.PickColorShapes

class ColorPickerTile : TileService() {
    override fun onStartListening() {
        super.onStartListening()
        qsTile?.run { label = PickColorShapes.pickColorTileLabel(this@ColorPickerTile); updateTile() }
    }

    override fun onClick() {
        super.onClick()
        ScreenshotConsentActivity.start(this, "pick_color")
    }
}
