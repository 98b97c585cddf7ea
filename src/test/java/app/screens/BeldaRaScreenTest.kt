// The erase-background tool, opened from the main screen: a stroke erases to transparent what it covers and keeps
// the rest; the automatic erase clears the background around the subject.
package app.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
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
class BeldaRaScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }
    /**
     * The tool's title string is also the canvas's content description, which is used to find the
     * canvas for waiting and swiping.
     */
    private val canvas by lazy { tool.activity.getString(R.string.erase_background) }

    @After
    fun close() = tool.close()

    @Test
    fun aStrokeErasesWhatItCoversAndKeepsTheRest() {
        val blue = Color.argb(128, 0, 0, 255) // translucent: the rest keeps its alpha too
        open(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(blue) })
        // Swipes along the vertical middle, from the left edge to the right over 300 ms. Pixel
        // (60, 25) is on the stroke, and (60, 5) is 20 rows above it.
        compose.onNodeWithContentDescription(canvas).performTouchInput { swipe(centerLeft.copy(x = 0f), centerRight, 300) }
        compose.waitForIdle()
        val saved = decode(tool.save(1).single())

        // The result is saved under the picked file's name as a PNG, which keeps the alpha the
        // asserts read.
        assertEquals(listOf("picked.png"), tool.savedNames())
        assertEquals(0, Color.alpha(saved.getPixel(60, 25)))
        assertEquals(blue, saved.getPixel(60, 5))
    }

    @Test
    fun theAutomaticEraseClearsTheBackgroundAroundTheSubject() {
        // A 60 x 60 white image with a red square from 20 to 40 on both axes as the subject.
        open(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            Canvas(this).drawRect(20f, 20f, 40f, 40f, Paint().apply { color = Color.RED })
        })
        tool.clickables().let { it[it.fetchSemanticsNodes().size - 2] }.performClick() // pick, erase automatically, save
        // Without this sleep, the save could capture the image before the erase has finished.
        Thread.sleep(1000) // the erase runs off the main thread, with nothing on the screen to wait on
        compose.waitForIdle()
        val saved = decode(tool.save(1).single())

        // (5, 5) is in the white corner, which must be cleared. (30, 30) is the centre of the red
        // square, which must stay opaque red.
        assertEquals(0, Color.alpha(saved.getPixel(5, 5)))
        assertEquals(Color.RED, saved.getPixel(30, 30))
    }

    private fun open(bitmap: Bitmap) {
        // PNG at quality 100 keeps the source pixels and their alpha as picked.
        val file = File(tool.activity.cacheDir, "picked.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        tool.openAndPick(R.string.erase_background, file)
        // Waits up to 10 s for the canvas before any touch or tap.
        compose.waitUntil(10000) { compose.onAllNodesWithContentDescription(canvas).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
