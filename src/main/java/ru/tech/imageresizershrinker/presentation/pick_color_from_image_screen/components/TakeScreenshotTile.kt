// Quick-settings tile that takes a screenshot and saves it.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.service.quicksettings.TileService

class TakeScreenshotTile : TileService() {
    override fun onClick() {
        super.onClick()
        ScreenshotConsentActivity.start(this, "shot")
    }
}
