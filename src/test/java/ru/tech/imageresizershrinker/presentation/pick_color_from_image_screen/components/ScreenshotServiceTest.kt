// The take-screenshot tile: its click starts the screenshot service, which saves the screen as a JPG.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import common.ToolScreenTester
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.app.Application
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotServiceTest {
    @Before
    fun forgetEarlierAppsFolders() = ToolScreenTester.forgetFileProviderFolders()

    @Test
    fun takeScreenshotTileSavesTheScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val tile = Robolectric.buildService(TakeScreenshotTile::class.java).create().get()
        tile.onClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(ScreenshotService::class.java.name, started.component!!.className)

        val resolver = shadowOf(app.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val file = File(app.cacheDir, "shot")
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), file.outputStream())
        Robolectric.buildService(ScreenshotService::class.java, started).create().startCommand(0, 1)

        assertEquals("image/jpeg", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val shot = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val metrics = app.resources.displayMetrics
        assertEquals(metrics.widthPixels, shot.width)
        assertEquals(metrics.heightPixels, shot.height)
        // The stand-in's frame: blue at the top, grey below.
        assertTrue(Color.blue(shot.getPixel(1, 1)) > 200 && Color.red(shot.getPixel(1, 1)) < 50)
        assertTrue(Color.red(shot.getPixel(1, shot.height - 2)) > 150)
    }
}
