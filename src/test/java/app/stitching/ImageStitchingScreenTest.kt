// The image stitching tool, opened from the main screen: two images saved as one, their sizes summed along the
// stitch (a column, then a row); a single image is not stitched.
package app.stitching

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageStitchingScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesTheTwoImagesAsOneWhoseSideAlongTheStitchIsTheirSum() {
        val first = tool.png("first", 40, 30)
        val second = tool.png("second", 20, 50)
        tool.openAndPick(R.string.image_stitching, first, second)
        // The first save stitches in a column, the mode in use before the Horizontal tap below.
        val column = decode(tool.save(1).single())
        // Height 30 + 50 = 80 along the stitch, and width 40, the wider image's.
        assertEquals(40 to 80, column.width to column.height)
        // Row 30 is the first row below the 30-pixel-high first image, so it must hold the second
        // image's top-left colour.
        assertEquals(decode(second.readBytes()).getPixel(0, 0), column.getPixel(0, 30))

        compose.onNodeWithText(tool.activity.getString(R.string.horizontal)).performClick()
        val rowFile = File(tool.activity.cacheDir, "row")
        // The second save's row, id 2 in the external images table, is routed to rowFile so its
        // bytes can be read back.
        tool.resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/2"), rowFile.outputStream())
        tool.tapLast() // save
        // Two update statements mean both saves have finished writing. Each poll lets compose
        // settle first.
        compose.waitUntil(60000) { compose.waitForIdle(); tool.resolver.updateStatements.size == 2 }
        val row = decode(rowFile.readBytes())
        // Width 40 + 20 = 60 along the stitch, and height 50, the taller image's.
        assertEquals(60 to 50, row.width to row.height)
        // Column 40 is where the second image starts, right after the 40-pixel-wide first one.
        assertEquals(decode(second.readBytes()).getPixel(0, 0), row.getPixel(40, 0))
        // Both saves take their name from the first picked image.
        assertEquals(listOf("first.png", "first.png"), tool.savedNames())
    }

    @Test
    fun aSingleImageIsNotStitched() {
        // The tool is opened and its picker answered by hand, with one Uri in the ClipData.
        compose.onNodeWithText(tool.activity.getString(R.string.image_stitching)).performScrollTo().performClick()
        compose.waitForIdle()
        tool.tapLast() // back, zoom, pick
        compose.waitForIdle()
        val picked = Intent().apply { clipData = ClipData.newRawUri(null, Uri.fromFile(tool.png("alone", 40, 30))) }
        // Answers the picker intent the tool started with RESULT_OK and that one-image ClipData.
        shadowOf(tool.activity).receiveResult(shadowOf(tool.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        compose.waitForIdle()
        // The image is not taken: nothing loads, and no options and no save button come.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).assertDoesNotExist()
        assertEquals(3, tool.clickables().fetchSemanticsNodes().size) // back, zoom, pick
    }

    private fun decode(bytes: ByteArray): Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
