// The take-screenshot tile: its click asks for the screen-capture consent, whose answer starts the screenshot service,
// which saves the screen as a JPG; the colour-picker tile's shot opens Pick colour, the edit tile's the tool picked next.
package ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.service.quicksettings.TileService
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.lvxingetch.pic.R
import common.ToolScreenTester
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import android.app.Application
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import java.io.File
import java.lang.reflect.Proxy

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotServiceTest {
    companion object {
        /**
         * Clicks [tile] as the system does (its PendingIntent goes through the quick-settings service, which sends it),
         * agrees in the consent activity it starts, and gives the service intent that the consent starts.
         */
        fun clickAndAgree(tile: TileService): Intent {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // IQSService is a hidden interface, so it is loaded by name and implemented with a
            // dynamic proxy.
            val qs = Class.forName("android.service.quicksettings.IQSService")
            // The proxy takes the place of the quick-settings service the tile calls:
            // startActivity sends the PendingIntent in its second argument, which Robolectric
            // records as a started activity; any other call returns null, which suits void methods
            // only.
            ReflectionHelpers.setField(tile, "mService", Proxy.newProxyInstance(qs.classLoader, arrayOf(qs)) { _, method, args ->
                if (method.name == "startActivity") (args[1] as PendingIntent).send()
                null
            })
            tile.onClick()
            // The consent activity is built from the intent that the PendingIntent started.
            val consent = Robolectric.buildActivity(ScreenshotConsentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            // Robolectric has no projection to give: an empty answer stands for the system's consent.
            shadowOf(consent.get()).receiveResult(shadowOf(consent.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
            // By now the consent activity has started the service, so it can be torn down.
            consent.pause().stop().destroy()
            // Only the service's intent is returned; the service itself is not run here.
            return shadowOf(app).nextStartedService
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun forgetEarlierAppsFolders() = ToolScreenTester.forgetFileProviderFolders()

    @Test
    fun takeScreenshotTileSavesTheScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The tile is created as a service, as the system would create it, before its click is
        // simulated.
        val started = clickAndAgree(Robolectric.buildService(TakeScreenshotTile::class.java).create().get())
        assertEquals(ScreenshotService::class.java.name, started.component!!.className)

        val resolver = shadowOf(app.contentResolver)
        // Fixing the insert ids makes the service's MediaStore insert predictable, and the output
        // stream registered for the .../1 item routes the saved bytes into file.
        resolver.setNextDatabaseIdForInserts(0)
        val file = File(app.cacheDir, "shot")
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), file.outputStream())
        // Runs onStartCommand with the intent the consent produced, flags 0 and start id 1.
        Robolectric.buildService(ScreenshotService::class.java, started).create().startCommand(0, 1)

        // single() also requires exactly one insert.
        assertEquals("image/jpeg", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        val shot = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val metrics = app.resources.displayMetrics
        // The saved shot covers the whole display: its size equals the display metrics in pixels.
        assertEquals(metrics.widthPixels, shot.width)
        assertEquals(metrics.heightPixels, shot.height)
        // The stand-in's frame: blue at the top, grey below.
        assertTrue(Color.blue(shot.getPixel(1, 1)) > 200 && Color.red(shot.getPixel(1, 1)) < 50)
        assertTrue(Color.red(shot.getPixel(1, shot.height - 2)) > 150)
    }

    /** Starts MainActivity as the screenshot service does for the tile of [screen], with a blue shot.png. */
    private fun sendShot(screen: String): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val shot = File(app.cacheDir, "shot.png").apply {
            // A 60×40 PNG filled with rgb 0x3F, 0x51, 0xB5 (63, 81, 181); PNG is lossless, so any
            // picked point reads back as #3F51B5.
            outputStream().use { Bitmap.createBitmap(IntArray(60 * 40) { Color.rgb(0x3F, 0x51, 0xB5) }, 60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val sent = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/jpg")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shot)).putExtra("screen", screen)
        return Robolectric.buildActivity(MainActivity::class.java, sent).setup()
    }

    @Test
    fun colorPickerTileShotOpensPickColour() {
        val main = sendShot("pick_color")
        // The shot appears as a node described by its file name, shot.png.
        compose.waitUntil(10000) { compose.waitForIdle(); compose.onAllNodesWithContentDescription("shot.png").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("shot.png").performClick()
        // The picked colour's hex text, #3F51B5, is the fill that sendShot wrote.
        compose.waitUntil(5000) { compose.waitForIdle(); compose.onAllNodesWithText("#3F51B5").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText(main.get().getString(R.string.pick_color)).fetchSemanticsNodes().isNotEmpty())
        main.pause().stop().destroy()
        // Idling the main looper runs work posted during teardown before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editTileShotOpensTheToolPickedNextWithIt() {
        val main = sendShot("edit")
        // For the edit tile's shot, the test picks a tool from the list, scrolling Generate
        // palette into view first; the shot must then show in that tool.
        compose.onNodeWithText(main.get().getString(R.string.generate_palette)).performScrollTo().performClick()
        compose.waitUntil(10000) { compose.waitForIdle(); compose.onAllNodesWithContentDescription("shot.png").fetchSemanticsNodes().isNotEmpty() }
        main.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
