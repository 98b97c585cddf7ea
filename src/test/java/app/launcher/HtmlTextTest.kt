// The launcher's privacy text: HTML spans become styles, and a tap on a link hands its URL on.
package app.launcher

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets Compose draw and measure the text under Robolectric, and the taps
 * below rely on where the words fall.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HtmlTextTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun boldUnderlineAndLinkTaps() {
        // Gathers each URL that HtmlText passes to onClick, in order. A tap that misses the link
        // must leave it empty, and a tap on the link must add exactly one entry.
        val clicked = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            HtmlText("<b>Bold</b> <u>under</u> <a href=\"https://example.org/policy\">policy</a>", onClick = { clicked += it })
        }
        val node = compose.onNodeWithText("Bold under policy")
        // The node's first Text AnnotatedString carries the span styles that the tags became.
        val text = node.fetchSemanticsNode().config.getOrNull(SemanticsProperties.Text)!!.first()
        // Keeps only spans whose range is exactly the given word. A span over more or less text
        // fails the match, so each assert checks one style on just its word.
        fun styled(word: String) = text.spanStyles.filter { text.text.substring(it.start, it.end) == word }.map { it.item }
        assertEquals(listOf(FontWeight.Bold), styled("Bold").map { it.fontWeight })
        assertEquals(listOf(TextDecoration.Underline), styled("under").map { it.textDecoration })
        assertEquals(listOf(TextDecoration.Underline), styled("policy").map { it.textDecoration })

        // Two pixels in from the left edge lands on "Bold", outside the link, so nothing may be
        // handed on.
        node.performTouchInput { click(Offset(2f, centerY)) }
        compose.waitForIdle()
        assertEquals(emptyList<String>(), clicked)
        // At 85% of the width the tap falls in "policy", the last word, so its href arrives once.
        node.performTouchInput { click(Offset(width * 0.85f, centerY)) }
        compose.waitForIdle()
        assertEquals(listOf("https://example.org/policy"), clicked)
    }
}
