// Quick-settings tile that opens the app.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService
import app.icons.PickColorShapes
import ru.tech.imageresizershrinker.presentation.launcher_screen.LauncherActivity

class ImageToolboxTile : TileService() {
    override fun onStartListening() {
        super.onStartListening()
        qsTile?.run { label = PickColorShapes.appNameTileLabel(this@ImageToolboxTile); updateTile() }
    }

    override fun onClick() {
        super.onClick()
        val intent = Intent(this, LauncherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // From API 34 the tile must start the activity through a PendingIntent.
        if (Build.VERSION.SDK_INT >= 34) {
            startActivityAndCollapse(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        } else {
            @Suppress("DEPRECATION")
            startActivityAndCollapse(intent)
        }
    }
}
