// The crop tool, opened from the main screen: a 1:1 frame saves a square of the frame's pixels; an oval clears the
// corners.
package app.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode, so the saved PNGs hold real pixels.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun aSquareFrameSavesTheSquareOfItsPixels() {
        val png = tool.png("wide", 40, 30)
        tool.openAndPick(R.string.crop, png)
        // 1:1 is chosen before saving, so the frame becomes the centred square.
        chooseRatio("1:1")
        // single() fails unless exactly one file was saved.
        val saved = decode(tool.save(1).single())

        // The largest centred square of a 40 x 30 image: x 5 to 35, all rows.
        assertEquals(30, saved.width)
        assertEquals(30, saved.height)
        val original = decode(png.readBytes())
        // A worked example of the centring: (40 - 30) / 2 = 5. The save must match the original's
        // 30 x 30 block starting at x 5, pixel for pixel.
        assertArrayEquals(pixels(Bitmap.createBitmap(original, 5, 0, 30, 30)), pixels(saved))
    }

    @Test
    fun anOvalClearsTheCorners() {
        val png = tool.png("oval", 40, 30)
        tool.openAndPick(R.string.crop, png)
        compose.onNodeWithContentDescription(tool.activity.getString(R.string.shape_oval)).performClick()
        val saved = decode(tool.save(1).single())

        // The oval keeps the full width, so its frame covers the whole 40 x 30 image.
        assertEquals(40, saved.width)
        // ushr 24 leaves the alpha as a value from 0 to 255. Each of the four corners must be
        // fully transparent.
        listOf(0 to 0, 39 to 0, 0 to 29, 39 to 29).forEach { (x, y) -> assertEquals(0, saved.getPixel(x, y) ushr 24) }
        // The centre pixel lies inside the oval and must keep its original value.
        assertEquals(decode(png.readBytes()).getPixel(20, 15), saved.getPixel(20, 15))
    }

    /** Taps the card of the ratio labelled [label]: its outline, above the label. */
    private fun chooseRatio(label: String) {
        // Looks for a clickable node with no content description whose horizontal span covers the
        // label's centre. Its bottom must be at or above the label's top, with 1 px of slack, and
        // less than its own height plus 20 px above it. That describes the card just over the
        // label, while icon buttons that carry descriptions are left out.
        val text = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot
        compose.onNode(hasClickAction() and SemanticsMatcher("above $label") {
            it.boundsInRoot.left <= text.center.x && text.center.x <= it.boundsInRoot.right && it.boundsInRoot.bottom <= text.top + 1 &&
                it.config.getOrNull(SemanticsProperties.ContentDescription) == null && it.boundsInRoot.bottom > text.top - it.boundsInRoot.height - 20
        }).performClick()
        compose.waitForIdle()
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    /**
     * Row-major ARGB ints with the width as the stride, so arrays from bitmaps of the same size
     * compare pixel for pixel.
     */
    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}
