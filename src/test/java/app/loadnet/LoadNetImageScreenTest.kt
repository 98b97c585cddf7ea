// The load from URL tool, opened from the main screen: a PNG served on a local port is shown and saved at its size,
// its progress showing while the save runs; a link that answers 404 shows the error.
package app.loadnet

import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import com.sun.net.httpserver.HttpServer
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.net.InetSocketAddress

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadNetImageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    // Serves /image.png; any other path answers 404.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/image.png") tool.png("served", 48, 32).readBytes() else null
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    @After
    fun close() {
        server.stop(0)
        tool.close()
    }

    private fun open(path: String) {
        compose.onNodeWithText(tool.activity.getString(R.string.load_image_from_net)).performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("http://127.0.0.1:${server.address.port}$path")
    }

    @Test
    fun savesTheImageBehindTheLinkAtItsSize() {
        open("/image.png")
        compose.waitUntil(30000) { compose.waitForIdle(); tool.clickables().fetchSemanticsNodes().size > 2 } // back, share, save
        val saved = tool.save(1) { // the write waits until the save's progress shows
            compose.waitUntil(10000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isNotEmpty() }
        }.single()

        val image = BitmapFactory.decodeByteArray(saved, 0, saved.size)
        assertEquals(48 to 32, image.width to image.height)
        assertEquals("image/png", tool.resolver.insertStatements.single().contentValues.getAsString("mime_type"))
    }

    @Test
    fun aLinkThatAnswers404ShowsTheError() {
        open("/missing.png")
        tool.waitForText(ToolScreenTester.ERROR)
        compose.onNodeWithText("HTTP 404", substring = true).assertExists() // the link itself may hold "404" in its port
    }
}
