// The pick colour tool, opened from the main screen: a tap on a two-colour image shows that point's colour as hex,
// and copy puts it on the clipboard; a HEIF loads through the app's decoder.
package app.pickcolor

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import decode.heif.HeifDecoderTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickColorScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun showsAndCopiesTheColourUnderTheTap() {
        val png = File(tool.activity.cacheDir, "halves.png").apply {
            outputStream().use {
                // The pixel's x is it % 80, so the left 40 columns are one colour and the right 40
                // the other.
                Bitmap.createBitmap(IntArray(80 * 40) { if (it % 80 < 40) Color.rgb(0x3F, 0x51, 0xB5) else Color.rgb(0xFF, 0xC1, 0x07) }, 80, 40, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        tool.openAndPick(R.string.pick_color, png)

        // The image node is found by the file name as its content description. A tap at 75% of the
        // width and half the height falls in the right half, whose colour is 0xFFC107.
        compose.onNodeWithContentDescription("halves.png").performTouchInput { click(Offset(width * 0.75f, height * 0.5f)) }
        // The hex is shown as '#' and six uppercase digits, without alpha.
        tool.waitForText("#FFC107")
        compose.onNodeWithContentDescription(tool.activity.getString(R.string.copy)).performClick()
        tool.waitForText(tool.activity.getString(R.string.copied))

        val clipboard = tool.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item holds the same text that the screen showed.
        assertEquals("#FFC107", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aHeifLoadsThroughTheAppsDecoder() {
        // The stand-in HEIF coder gives a plain grey image of the header's size.
        val heif = File(tool.activity.cacheDir, "photo.heic").apply { writeBytes(HeifDecoderTest.heif(60, 40)) }
        tool.openAndPick(R.string.pick_color, heif)
        // The decoded image is one colour, so any point, here the centre, gives the same hex.
        compose.onNodeWithContentDescription("photo.heic").performTouchInput { click(center) }
        // The expected grey as a hex string, in the same format as the first test.
        tool.waitForText("#888888")
    }
}
