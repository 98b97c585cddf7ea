// The image preview tool, opened from the main screen: three picked images show as three grid items, and tapping the
// second opens it alone, full screen in the pager.
package app.screens

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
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
class ImagePreviewScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun showsThreePickedImagesAndOpensTheSecond() {
        val names = listOf("first", "second", "third")
        tool.openAndPick(R.string.image_preview, *names.map { tool.png(it, 40, 30) }.toTypedArray())
        assertEquals(listOf(1, 1, 1), names.map { compose.onAllNodesWithContentDescription("$it.png").fetchSemanticsNodes().size })

        compose.onNodeWithContentDescription("second.png").performClick()
        compose.waitForIdle()

        assertEquals(listOf(0, 1, 0), names.map { compose.onAllNodesWithContentDescription("$it.png").fetchSemanticsNodes().size })
    }
}
