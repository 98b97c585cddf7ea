// The generate palette tool, opened from the main screen: a PNG of three colour blocks gives a palette of those three colours,
// and going on opens Single edit.
package app.palette

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GeneratePaletteScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun threeBlocksGiveThreeColours() {
        // Channels in steps of 8, which the palette's 5-bit quantizer keeps as they are.
        val colours = listOf(Color.rgb(200, 48, 48), Color.rgb(48, 160, 72), Color.rgb(40, 80, 200))
        val blocks = File(tool.activity.cacheDir, "blocks.png").apply {
            val bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888)
            colours.forEachIndexed { i, colour -> bitmap.setPixels(IntArray(100) { colour }, 0, 10, i * 10, 0, 10, 10) }
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        tool.openAndPick(R.string.generate_palette, blocks)

        colours.forEach { tool.waitForText(String.format("#%06X", it and 0xFFFFFF)) }

        // Going on opens Single edit with the same image in place of this tool.
        compose.onNodeWithContentDescription(tool.activity.getString(R.string.single_edit)).performClick()
        compose.waitUntil(60000) { compose.onAllNodesWithText(tool.activity.getString(R.string.generate_palette)).fetchSemanticsNodes().isEmpty() }
        tool.waitForText(tool.activity.getString(R.string.single_edit))
    }
}
