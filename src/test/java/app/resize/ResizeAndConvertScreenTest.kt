// The resize and convert tool, opened from the main screen: each image saved at the new size, in the format chosen.
package app.resize

import android.graphics.BitmapFactory
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeAndConvertScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesEachImageFittedIntoTheNewSizeInTheFormatChosen() {
        tool.openAndPick(R.string.resize_and_convert, tool.png("wide", 100, 50), tool.png("tall", 40, 80))
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("20")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("20")
        compose.onNodeWithText("JPG").performClick()
        val saved = tool.save(2)

        assertEquals(listOf("wide_1.jpg", "tall_2.jpg"), tool.savedNames())
        val decoded = saved.map { BitmapFactory.Options().apply { BitmapFactory.decodeByteArray(it, 0, it.size, this) } }
        assertEquals(listOf(20 to 10, 10 to 20), decoded.map { it.outWidth to it.outHeight })
        assertEquals(listOf("image/jpeg", "image/jpeg"), decoded.map { it.outMimeType })
    }
}
