// The screen-capture consent: a see-through activity asks for MediaProjection and hands the answer to the screenshot service.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.app.PendingIntent
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.service.quicksettings.TileService
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class ScreenshotConsentActivity : ComponentActivity() {
    companion object {
        /** Starts the consent from [tile]; its "screen" extra ("shot", "edit", "pick_color") goes on to the service. */
        fun start(tile: TileService, screen: String) {
            startFromTile(tile, Intent(tile, ScreenshotConsentActivity::class.java).putExtra("screen", screen))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service takes the projection from the consent's result code and data.
        val consent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                ContextCompat.startForegroundService(
                    this,
                    Intent(this, ScreenshotService::class.java)
                        .putExtra("screen", intent.getStringExtra("screen"))
                        .putExtra("resultCode", result.resultCode)
                        .putExtra("data", result.data)
                )
            }
            finish()
        }
        if (savedInstanceState == null) consent.launch(getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent())
    }
}

/** Starts [intent]'s activity from [tile] in a new task and collapses the panel. */
internal fun startFromTile(tile: TileService, intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // From API 34 the tile must start the activity through a PendingIntent (updated, as the capture tiles' extras differ).
    if (Build.VERSION.SDK_INT >= 34) {
        tile.startActivityAndCollapse(PendingIntent.getActivity(tile, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
    } else {
        @Suppress("DEPRECATION")
        tile.startActivityAndCollapse(intent)
    }
}
