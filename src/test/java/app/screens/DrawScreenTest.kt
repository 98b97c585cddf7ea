// The draw tool, opened from the main screen: a stroke drawn on the picked image is saved on it and nowhere else;
// undo takes the stroke off the saved image; a shape is built from the drag's ends; a filter brush filters the image
// under its stroke, and the eraser takes it back.
package app.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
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
import java.io.File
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
        drawAcrossTheMiddle(photo)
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
        drawAcrossTheMiddle(photo)
        compose.onAllNodes(hasClickAction())[1].performClick() // back, undo
        compose.waitForIdle()
        val saved = decode(tool.save(1).single())

        assertArrayEquals(rows(decode(photo.readBytes()), 0, 100), rows(saved, 0, 100))
    }

    @Test
    fun aSquareIsFilledOnTheShorterSideAndAnArrowHasAHead() {
        val photo = tool.png("shapes", 400, 200)
        tool.openAndPick(R.string.draw, photo)
        choose(4) // free hand, line, arrow, rectangle, square
        dragOnImage(photo, Offset(20f, 20f), Offset(180f, 120f))
        choose(2)
        dragOnImage(photo, Offset(200f, 170f), Offset(380f, 170f))
        val saved = decode(tool.save(1).single())
        val original = decode(photo.readBytes())

        // The points span 160 x 100: the square is 100 wide from the first point, filled.
        assertEquals(Color.RED, saved.getPixel(60, 60))
        assertEquals(original.getPixel(160, 60), saved.getPixel(160, 60))
        // The arrow's barbs go back from its end at 30 degrees either side of the line.
        assertEquals(Color.RED, saved.getPixel(365, 161))
        assertEquals(Color.RED, saved.getPixel(365, 179))
        assertEquals(original.getPixel(300, 150), saved.getPixel(300, 150))
    }

    @Test
    fun theMosaicBrushFiltersUnderItsStrokeAndTheEraserTakesItBack() {
        val photo = tool.png("mosaic", 200, 100)
        tool.openAndPick(R.string.draw, photo)
        choose(9) // pen, highlighter, laser, mosaic
        dragOnImage(photo, Offset(40f, 50f), Offset(160f, 50f))
        choose(11) // blur, eraser
        dragOnImage(photo, Offset(100f, 50f), Offset(160f, 50f))
        val saved = decode(tool.save(1).single())
        val original = decode(photo.readBytes())

        assertNotEquals(original.getPixel(70, 50), saved.getPixel(70, 50))
        assertNotEquals(Color.RED, saved.getPixel(70, 50))
        assertEquals(original.getPixel(130, 50), saved.getPixel(130, 50))
        assertArrayEquals(rows(original, 0, 30), rows(saved, 0, 30))
    }

    private fun choose(toggle: Int) {
        compose.waitUntil(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[toggle].performClick()
        compose.waitForIdle()
    }

    /** Drags across the middle row of the 200 x 100 picture, from 30% to 70% of its width. */
    private fun drawAcrossTheMiddle(photo: File) = dragOnImage(photo, Offset(60f, 50f), Offset(140f, 50f))

    /**
     * Waits for the canvas (fitted, 16 dp in, between the top bar and the shape buttons) and drags on it from [from]
     * to [to], in pixels of [picked].
     */
    private fun dragOnImage(picked: File, from: Offset, to: Offset) {
        compose.waitUntil(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        val image = BitmapFactory.decodeFile(picked.path)
        val root = compose.onRoot().getBoundsInRoot()
        val top = 64.dp + 16.dp // the top bar, the padding
        val width = root.width - 32.dp
        // The buttons are 40 dp in rows of 48.
        val height = compose.onAllNodes(isToggleable())[0].getBoundsInRoot().top - 4.dp - 16.dp - top
        val scale = minOf(width / image.width, height / image.height)
        val left = (root.width - scale * image.width) / 2
        val upper = top + (height - scale * image.height) / 2
        compose.onRoot().performTouchInput {
            fun at(point: Offset) = Offset((left + scale * point.x).toPx(), (upper + scale * point.y).toPx())
            swipe(at(from), at(to))
        }
        compose.waitForIdle()
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    private fun column(bitmap: Bitmap) = (30 until 70).map { bitmap.getPixel(100, it) }

    private fun rows(bitmap: Bitmap, y: Int, count: Int) = IntArray(bitmap.width * count).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, y, bitmap.width, count)
    }
}
