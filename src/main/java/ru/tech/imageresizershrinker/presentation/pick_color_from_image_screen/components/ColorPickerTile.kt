// Quick-settings tile that takes a screenshot to pick a colour from: the app has no Pick colour screen yet, so it opens the shot in the app as the edit tile does.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.content.Intent
import android.service.quicksettings.TileService

class ColorPickerTile : TileService() {
    override fun onClick() {
        super.onClick()
        startService(Intent(this, ScreenshotService::class.java).putExtra("screen", "pick_color"))
    }
}
