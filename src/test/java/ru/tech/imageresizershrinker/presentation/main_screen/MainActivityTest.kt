// The main screen: the nav host starts on the list of 17 tools, and the search field narrows it by title.
package ru.tech.imageresizershrinker.presentation.main_screen

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import model.ScreenItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun listsTheToolsAndSearchNarrowsThem() {
        val titles = ScreenItem.tools.map { compose.activity.getString(it.title) }
        // Keeps the titles that have at least one node on screen, in ScreenItem.tools order, which
        // is the order the list below is compared in.
        fun shown() = titles.filter { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(17, shown().size)

        // The search field is found as the single node that accepts text input; the lowercase
        // query still matches titles that begin with Resize, so the filter ignores case.
        compose.onNode(hasSetTextAction()).performTextInput("resize")
        assertEquals(listOf("Resize and convert", "Resize by bytes", "Resize by limits"), shown())
    }
}
