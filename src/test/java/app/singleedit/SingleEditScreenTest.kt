// The single edit tool, opened from the main screen: pick, save through the save gate, back; and a picked file that does not decode.
package app.singleedit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleEditScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity by lazy { controller.get() }
    private val resolver: ShadowContentResolver by lazy { shadowOf(activity.contentResolver) }

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savesThePickedImageAndAsksBeforeLeavingIt() {
        resolver.setNextDatabaseIdForInserts(0)
        val saved = File(activity.cacheDir, "saved.png")
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"), saved.outputStream())
        val photo = File(activity.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        openAndPick(photo)
        compose.waitUntil(10000) { clickables().fetchSemanticsNodes().size == 4 }
        clickables()[3].performClick() // back, zoom, pick, save
        compose.waitUntil(10000) { compose.waitForIdle(); resolver.updateStatements.size == 1 }

        assertEquals("photo.png", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        val image = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(30, 20, Color.RED), listOf(image.width, image.height, image.getPixel(5, 5)))
        compose.waitUntil(10000) { compose.onAllNodesWithText(activity.getString(R.string.saved)).fetchSemanticsNodes().isNotEmpty() }

        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNode(isDialog()).assertExists()
    }

    @Test
    fun aPickedFileThatDoesNotDecodeShowsTheError() {
        openAndPick(File(activity.cacheDir, "note.png").apply { writeText("not an image") })
        compose.waitUntil(10000) { compose.waitForIdle(); compose.onAllNodesWithText("Something went wrong", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(3, clickables().fetchSemanticsNodes().size) // back, zoom, the placeholder again
    }

    private fun clickables() = compose.onAllNodes(hasClickAction())

    /** Opens the tool from the main screen, taps the placeholder and answers the picker with [file]. */
    private fun openAndPick(file: File) {
        compose.onNodeWithText(activity.getString(R.string.single_edit)).performClick()
        compose.waitForIdle()
        clickables()[2].performClick() // back, zoom, placeholder
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
