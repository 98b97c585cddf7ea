// The limits resize tool, opened from the main screen: pick, save, the save error, and back with an image loaded.
package fendaren

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
class FendaRenScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // Built once the compose rule runs, and destroyed after each test so that the next one waits on its own screen only.
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity by lazy { controller.get() }
    private val resolver: ShadowContentResolver by lazy { shadowOf(activity.contentResolver) }

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
        // Lets the destroyed screen's recomposer finish before the looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savesEachPickedImageFittedIntoTheLimitsInOrder() {
        // The view model's limits are 2048 x 2048.
        resolver.setNextDatabaseIdForInserts(0)
        val saved = (1..2).map { id ->
            File(activity.cacheDir, "saved$id.png").also {
                resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/$id"), it.outputStream())
            }
        }
        openAndPick(png("wide", 4096, 100), png("tall", 100, 3000))
        clickables()[4].performClick() // back, share, zoom, pick, save
        compose.waitUntil(10000) { compose.waitForIdle(); resolver.updateStatements.size == 2 }

        assertEquals(listOf("wide_1.png", "tall_2.png"), resolver.insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        val sizes = saved.map { it.readBytes().let { b -> BitmapFactory.decodeByteArray(b, 0, b.size) }.let { b -> b.width to b.height } }
        assertEquals(listOf(2048 to 50, 68 to 2048), sizes)
    }

    @Test
    fun savingWhatNoLongerDecodesShowsTheError() {
        val image = png("gone", 10, 10)
        openAndPick(image)
        image.writeText("not an image")
        clickables()[4].performClick()
        compose.waitUntil(10000) { compose.waitForIdle(); compose.onAllNodesWithText("Something went wrong", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, resolver.insertStatements.size)
    }

    @Test
    fun backWithAnImageLoadedAsksToConfirm() {
        openAndPick(png("one", 10, 10))
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNode(isDialog()).assertExists()
        compose.onNodeWithText(activity.getString(R.string.limits_resize)).assertDoesNotExist()
    }

    private fun png(name: String, width: Int, height: Int) = File(activity.cacheDir, "$name.png").apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun clickables() = compose.onAllNodes(hasClickAction())

    /** Opens the tool from the main screen, taps pick, and answers the picker with [files]; waits for the preview. */
    private fun openAndPick(vararg files: File) {
        compose.onNodeWithText(activity.getString(R.string.limits_resize)).performClick()
        compose.waitForIdle()
        clickables()[2].performClick() // back, zoom, pick
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        val uris = files.map { Uri.fromFile(it) }
        val result = Intent().apply {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        compose.waitUntil(10000) { clickables().fetchSemanticsNodes().size == 5 }
    }
}
