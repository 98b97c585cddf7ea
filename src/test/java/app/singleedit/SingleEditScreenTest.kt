// The single edit tool, opened from the main screen: pick, save through the save gate, back; and a picked file that does not decode.
package app.singleedit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleEditScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Built on first use, inside a test or close, so the tester is made while the compose rule is
     * applied.
     */
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesThePickedImageAndAsksBeforeLeavingIt() {
        // A 30 x 20 solid red PNG. PNG is lossless, so the decoded pixel below must be exactly
        // Color.RED.
        val photo = File(tool.activity.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        tool.openAndPick(R.string.single_edit, photo)
        // save(1) is expected to give one file's bytes, and single() fails on any other count.
        val image = tool.save(1).single().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

        assertEquals(listOf("photo.png"), tool.savedNames())
        // The point (5, 5) lies inside the 30 x 20 image, away from its edges.
        assertEquals(listOf(30, 20, Color.RED), listOf(image.width, image.height, image.getPixel(5, 5)))
        // No error text shows after a good save.
        compose.onNodeWithText(ToolScreenTester.ERROR, substring = true).assertDoesNotExist()

        tool.activity.onBackPressedDispatcher.onBackPressed()
        // Leaving after the save still asks first, so a dialog must open.
        compose.onNode(isDialog()).assertExists()
    }

    @Test
    fun aPickedFileThatDoesNotDecodeShowsTheError() {
        // Text under a .png name, so the pick goes through but decoding fails.
        tool.openAndPick(R.string.single_edit, File(tool.activity.cacheDir, "note.png").apply { writeText("not an image") })
        tool.waitForText(ToolScreenTester.ERROR)
        assertEquals(3, tool.clickables().fetchSemanticsNodes().size) // back, zoom, the placeholder again
    }
}
