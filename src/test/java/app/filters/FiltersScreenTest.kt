// The filters tool, opened from the main screen: two filters with set values change the saved pixels as they define
// (one image: the gate's one-image branch); with no filter added, a list of images saves each as it was (the list branch).
package app.filters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FiltersScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun brightnessThenInvertChangeTheSavedPixelsAsTheyDefine() {
        val photo = tool.png("photo", 24, 16)
        tool.openAndPick(R.string.filter, photo)
        addFilter(R.string.filter_brightness)
        // the slider snaps 0.2049 to its step, 0.01
        compose.onNodeWithContentDescription(tool.activity.getString(R.string.filter_brightness))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.2049f) }
        compose.onNodeWithText("0.20", substring = true).assertExists()
        addFilter(R.string.filter_invert)
        val saved = pixels(decode(tool.save(1).single()))

        assertEquals(listOf("photo.png"), tool.savedNames())
        val original = pixels(decode(photo.readBytes()))
        original.indices.forEach { i ->
            for (shift in intArrayOf(16, 8, 0)) {
                val brightened = minOf(255f, (original[i] shr shift and 0xFF) + 0.2f * 255)
                val expected = 255 - brightened
                val actual = saved[i] shr shift and 0xFF
                assertTrue("pixel $i: $actual, not $expected", abs(actual - expected) <= 1f)
            }
        }
    }

    @Test
    fun withNoFilterEachImageOfTheListSavesAsItWas() {
        val one = tool.png("one", 20, 12)
        val two = tool.png("two", 12, 20)
        tool.openAndPick(R.string.filter, one, two)
        val saved = tool.save(2)

        assertEquals(listOf("one_1.png", "two_2.png"), tool.savedNames())
        assertArrayEquals(pixels(decode(one.readBytes())), pixels(decode(saved[0])))
        assertArrayEquals(pixels(decode(two.readBytes())), pixels(decode(saved[1])))
    }

    private fun addFilter(title: Int) {
        compose.onNodeWithText(tool.activity.getString(R.string.add_filter)).performClick()
        compose.onNodeWithText(tool.activity.getString(title)).performClick()
        compose.waitForIdle()
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}
