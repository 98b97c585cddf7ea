// The filters tool, opened from the main screen: two filters with set values change the saved pixels as they define
// (one image: the gate's one-image branch); with no filter added, a list of images saves each as it was (the list branch);
// Blur softens edges; Circle draws each cell as a dot of one colour; a mask's filters change its region only.
package app.filters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

/**
 * Native graphics mode, so the filters' output can be read back as real pixels.
 */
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
        // The value shown reads 0.20, which proves the snap happened before the save.
        compose.onNodeWithText("0.20", substring = true).assertExists()
        // Invert is added after brightness, so it works on the brightened values.
        addFilter(R.string.filter_invert)
        val saved = pixels(decode(tool.save(1).single()))

        assertEquals(listOf("photo.png"), tool.savedNames())
        val original = pixels(decode(photo.readBytes()))
        // Checks each pixel's red, green and blue channels, at shifts 16, 8 and 0, but not alpha.
        // Expected is 255 - min(255, c + 51), allowing 1 for rounding. For example, c = 100 gives
        // 151 and then 104, while c = 230 is capped at 255 and gives 0.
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

        // With two images, each saved name gets a suffix in pick order, _1 and then _2.
        assertEquals(listOf("one_1.png", "two_2.png"), tool.savedNames())
        assertArrayEquals(pixels(decode(one.readBytes())), pixels(decode(saved[0])))
        assertArrayEquals(pixels(decode(two.readBytes())), pixels(decode(saved[1])))
    }

    @Test
    fun blurSoftensSharpEdges() {
        // Stripes 4 px wide: x 0 to 3 black, x 4 to 7 white, and so on.
        val stripes = png("stripes", 40, 20) { x, _ -> if (x / 4 % 2 == 0) Color.BLACK else Color.WHITE }
        tool.openAndPick(R.string.filter, stripes)
        addFilter(R.string.filter_blur)
        val saved = pixels(decode(tool.save(1).single()))

        // Every source pixel has red at exactly 0 or 255, so any value between 40 and 215 can only
        // come from the blur.
        assertTrue(pixels(decode(stripes.readBytes())).all { Color.red(it) == 0 || Color.red(it) == 255 })
        assertTrue(saved.any { Color.red(it) in 40..215 })
    }

    @Test
    fun circleDrawsEachCellAsADotOfItsColourOverTheBackground() {
        // The left half is red for x below 40, and the right half is blue.
        val halves = png("halves", 80, 40) { x, _ -> if (x < 40) Color.RED else Color.BLUE }
        tool.openAndPick(R.string.filter, halves)
        addFilter(R.string.filter_circle)
        val saved = decode(tool.save(1).single())

        // Away from the middle, each pixel is a dot of its half's colour or the transparent background.
        val left = (0 until 40).flatMap { y -> (0 until 30).map { saved.getPixel(it, y) } }
        val right = (0 until 40).flatMap { y -> (50 until 80).map { saved.getPixel(it, y) } }
        for ((side, colour) in listOf(left to Color.RED, right to Color.BLUE)) {
            // OR-ing in a full alpha lets a partly transparent pixel at a dot's edge pass when its
            // colour is right. Any other colour still fails.
            assertTrue(side.all { Color.alpha(it) == 0 || it or (0xFF shl 24) == colour })
            // Needs at least one full-colour pixel and at least one transparent pixel, so neither
            // an unchanged image nor an all-background image passes.
            assertTrue(side.any { it == colour } && side.any { Color.alpha(it) == 0 })
        }
    }

    @Test
    fun aMaskWithInvertInvertsItsRegionOnly() {
        val photo = tool.png("masked", 200, 100)
        tool.openAndPick(R.string.filter, photo)
        compose.onNodeWithText(tool.activity.getString(R.string.add_mask)).performClick()
        // Waits for the mask sheet's shape buttons, which are toggleable, to appear.
        compose.waitUntil(10000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[3].performClick() // free hand, line, arrow, rectangle
        addFilter(R.string.filter_invert)
        // The sheet's canvas (200 x 100, 16 dp in) stands above its shape buttons (40 dp in rows of 48).
        val sheet = compose.onAllNodes(isRoot()).onLast()
        // The canvas width is the sheet's width minus 16 dp on each side.
        val width = sheet.getBoundsInRoot().width - 32.dp
        // The canvas bottom sits 4 dp and then 16 dp above the top of the first shape button.
        val bottom = compose.onAllNodes(isToggleable())[0].getBoundsInRoot().top - 4.dp - 16.dp
        sheet.performTouchInput {
            // Maps fractions of the canvas to touch offsets. x is measured from the 16 dp inset,
            // and y upward from the bottom across width / 2, because the canvas is 200 x 100. So y
            // = 0 is the canvas top and y = 1 its bottom.
            fun at(x: Float, y: Float) = Offset((16.dp + width * x).toPx(), (bottom - width / 2 * (1 - y)).toPx())
            // On the 200 x 100 image, this drags a rectangle from about (2, 1) to (100, 99),
            // roughly the left half.
            swipe(at(0.01f, 0.01f), at(0.5f, 0.99f))
        }
        compose.waitForIdle()
        // The last "add mask" node is the one tapped to confirm the mask.
        compose.onAllNodesWithText(tool.activity.getString(R.string.add_mask)).onLast().performClick()
        compose.waitForIdle()
        val saved = decode(tool.save(1).single())

        val original = decode(photo.readBytes())
        for (y in 10 until 90) {
            // Inside the rectangle, with a margin, each pixel must be the original with its RGB
            // flipped by xor 0xFFFFFF and its alpha kept. Columns 110 to 199 lie outside it and
            // must be unchanged.
            for (x in 20 until 90) assertEquals(original.getPixel(x, y) xor 0xFFFFFF, saved.getPixel(x, y))
            for (x in 110 until 200) assertEquals(original.getPixel(x, y), saved.getPixel(x, y))
        }
    }

    private fun addFilter(title: Int) {
        // The text can appear more than once, so the last match is tapped.
        compose.onAllNodesWithText(tool.activity.getString(R.string.add_filter)).onLast().performClick()
        // The filter list can run past the screen, so the entry is scrolled into view before the
        // tap.
        compose.onNodeWithText(tool.activity.getString(title)).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** A PNG in the cache folder of [colour] at each pixel. */
    private fun png(name: String, width: Int, height: Int, colour: (Int, Int) -> Int) = File(tool.activity.cacheDir, "$name.png").apply {
        // Index it maps to x = it % width and y = it / width, the row-major order createBitmap
        // expects.
        val bitmap = Bitmap.createBitmap(IntArray(width * height) { colour(it % width, it / width) }, width, height, Bitmap.Config.ARGB_8888)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}
