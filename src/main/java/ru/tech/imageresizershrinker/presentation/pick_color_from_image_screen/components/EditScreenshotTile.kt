// Quick-settings tile that takes a screenshot and opens it in the app.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.service.quicksettings.TileService

class EditScreenshotTile : TileService() {
    override fun onClick() {
        super.onClick()
        ScreenshotConsentActivity.start(this, "edit")
    }
}
