// The bytes resize tool, opened from the main screen: each image saved at most the target size; a target it can't
// reach, and the save gate without the storage permission below API 33.
package app.welrinor

import android.graphics.BitmapFactory
import android.os.Build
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelriNorScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesEachPickedImageAtMostTheTargetSizeInTheFormatChosen() {
        tool.openAndPick(R.string.bytes_resize, tool.png("one", 300, 200), tool.png("two", 200, 300))
        // The target field, read as kilobytes: the check below allows 12 * 1024 bytes.
        compose.onNode(hasSetTextAction()).performTextReplacement("12")
        compose.onNodeWithText("JPG").performClick()
        // Two picked images, so two saves are awaited.
        val saved = tool.save(2)

        // Each name gets its pick index and the chosen format's extension.
        assertEquals(listOf("one_1.jpg", "two_2.jpg"), tool.savedNames())
        saved.forEach {
            assertTrue("${it.size} bytes", it.size <= 12 * 1024)
            // Decoding with Options fills outMimeType, so the actual encoding is checked, not just
            // the name.
            assertEquals("image/jpeg", BitmapFactory.Options().apply { BitmapFactory.decodeByteArray(it, 0, it.size, this) }.outMimeType)
        }
    }

    @Test
    fun aTargetTooSmallToReachShowsTheError() {
        tool.openAndPick(R.string.bytes_resize, tool.png("big", 60, 40))
        // A zero target cannot be met by any encoding.
        compose.onNode(hasSetTextAction()).performTextReplacement("0")
        // Taps the last clickable, the save.
        tool.tapLast()
        tool.waitForText(ToolScreenTester.ERROR)
        // The failed save inserts no row.
        assertEquals(0, tool.resolver.insertStatements.size)
    }

    @Test
    fun belowApi33WithoutTheStoragePermissionTheGateSavesNothing() {
        tool.openAndPick(R.string.bytes_resize, tool.png("kept", 30, 20))
        // Forcing SDK_INT to 32 sends the save down the pre-33 path, which asks for the storage
        // permission the test has not granted.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            tool.tapLast()
            tool.waitForText(tool.activity.getString(R.string.storage_permission))
        } finally {
            // Set back to 35 even if the wait fails, so the changed static value does not leak
            // into other tests.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        compose.waitForIdle()
        // The gate stops the save before any insert.
        assertEquals(0, tool.resolver.insertStatements.size)
    }
}
