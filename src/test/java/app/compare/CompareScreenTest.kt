// The compare tool, opened from the main screen: two PNGs picked, the divider slid to 25: the first shows left of it, the
// second right, on the screen and in the image shared.
package app.compare

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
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

/**
 * Native graphics mode makes drawing and PNG encoding produce real pixels for getPixel to read.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompareScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    /**
     * An 80 x 40 PNG of a single colour. Because each side is one colour, any pixel sampled on
     * either side of the divider gives a clear answer.
     */
    private fun solid(name: String, color: Int) = File(tool.activity.cacheDir, "$name.png").apply {
        val bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun showsTheFirstImageLeftOfTheDividerAndTheSecondRightOfIt() {
        tool.openAndPick(R.string.compare, solid("first", Color.RED), solid("second", Color.BLUE))
        // The divider is the only node with a SetProgress action, and here it is set to 25.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(25f) }
        compose.waitForIdle()

        val node = compose.onAllNodesWithContentDescription(tool.activity.getString(R.string.compare))[0].fetchSemanticsNode()
        val view = tool.activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Samples the middle row of the compare node. at(part) turns a fraction of the node's
        // width into a window x.
        val y = (node.positionInWindow.y + node.size.height / 2).toInt()
        fun at(part: Float) = screen.getPixel((node.positionInWindow.x + node.size.width * part).toInt(), y)
        // With the divider at 25, 10% of the width lies left of it (red) and 40% lies right of it
        // (blue).
        assertEquals(Color.RED, at(0.1f))
        assertEquals(Color.BLUE, at(0.4f))

        // Share sends the pair as shown: a PNG in the shared cache folder, split at the same place.
        tool.clickables()[2].performClick() // back, swap, share
        val shared = File(tool.activity.cacheDir, "shared")
        // Waits up to 30 s for a non-empty file, letting compose go idle on each poll so the share
        // can finish.
        compose.waitUntil(30000) { compose.waitForIdle(); shared.listFiles().orEmpty().any { it.length() > 0 } }
        val bytes = shared.listFiles()!!.single().readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The same fractions as on screen: on an 80-wide image, x 8 is 10% and x 32 is 40%.
        assertEquals(Color.RED, image.getPixel(8, 20))
        assertEquals(Color.BLUE, image.getPixel(32, 20))
    }
}
