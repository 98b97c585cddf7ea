// Quick-settings tile that opens the app.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.content.Intent
import android.service.quicksettings.TileService
import app.icons.PickColorShapes
import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity

/**
 * A tile whose label is set when the panel shows it and whose click opens LauncherActivity.
 */
class ImageToolboxTile : TileService() {
    /**
     * Relabels the tile each time the panel starts listening; updateTile publishes the label, and
     * a null qsTile skips both.
     */
    override fun onStartListening() {
        super.onStartListening()
        qsTile?.run { label = PickColorShapes.appNameTileLabel(this@ImageToolboxTile); updateTile() }
    }

    override fun onClick() {
        super.onClick()
        // startFromTile adds FLAG_ACTIVITY_NEW_TASK and collapses the quick-settings panel.
        startFromTile(this, Intent(this, LauncherActivity::class.java))
    }
}
