// Quick-settings tile that takes a screenshot and opens it in the app.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.service.quicksettings.TileService
import app.icons.PickColorShapes

class EditScreenshotTile : TileService() {
    override fun onStartListening() {
        super.onStartListening()
        qsTile?.run { label = PickColorShapes.editScreenshotTileLabel(this@EditScreenshotTile); updateTile() }
    }

    override fun onClick() {
        super.onClick()
        ScreenshotConsentActivity.start(this, "edit")
    }
}
