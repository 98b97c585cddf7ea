// Quick-settings tile that takes a screenshot and saves it.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.service.quicksettings.TileService
import app.icons.PickColorShapes

class TakeScreenshotTile : TileService() {
    override fun onStartListening() {
        super.onStartListening()
        // Relabels the tile each time the panel shows it; a null qsTile skips it.
        qsTile?.run { label = PickColorShapes.screenshotTileLabel(this@TakeScreenshotTile); updateTile() }
    }

    override fun onClick() {
        super.onClick()
        // "shot" makes ScreenshotService share the saved bitmap rather than send it to
        // MainActivity.
        ScreenshotConsentActivity.start(this, "shot")
    }
}
