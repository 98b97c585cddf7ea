// The draw tool, opened from the main screen: a stroke drawn on the picked image is saved on it and nowhere else;
// undo takes the stroke off the saved image.
package app.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesTheStrokeOnThePickedImageAndLeavesTheRest() {
        val photo = tool.png("photo", 200, 100)
        tool.openAndPick(R.string.draw, photo)
        drawAcrossTheMiddle()
        val saved = decode(tool.save(1).single())

        assertEquals(listOf("photo.png"), tool.savedNames())
        val original = decode(photo.readBytes())
        // The stroke crosses the image's middle column near its middle row; the rows away from it keep their pixels.
        assertNotEquals(column(original), column(saved))
        assertArrayEquals(rows(original, 0, 30), rows(saved, 0, 30))
        assertArrayEquals(rows(original, 70, 30), rows(saved, 70, 30))
    }

    @Test
    fun undoTakesTheStrokeOff() {
        val photo = tool.png("undone", 200, 100)
        tool.openAndPick(R.string.draw, photo)
        drawAcrossTheMiddle()
        compose.onAllNodes(hasClickAction())[1].performClick() // back, undo
        compose.waitForIdle()
        val saved = decode(tool.save(1).single())

        assertArrayEquals(rows(decode(photo.readBytes()), 0, 100), rows(saved, 0, 100))
    }

    /** Waits for the canvas (between the top bar and the mode buttons) and drags across its middle. */
    private fun drawAcrossTheMiddle() {
        compose.waitUntil(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        val top = compose.onAllNodes(hasClickAction())[1].getBoundsInRoot().bottom
        val bottom = compose.onAllNodes(isToggleable())[0].getBoundsInRoot().top
        compose.onRoot().performTouchInput {
            val y = ((top + bottom) / 2).toPx()
            swipe(Offset(width * 0.3f, y), Offset(width * 0.7f, y))
        }
        compose.waitForIdle()
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    private fun column(bitmap: Bitmap) = (30 until 70).map { bitmap.getPixel(100, it) }

    private fun rows(bitmap: Bitmap, y: Int, count: Int) = IntArray(bitmap.width * count).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, y, bitmap.width, count)
    }
}
