// The file cipher, opened from the main screen: a file encrypted and saved, then decrypted with the same key, saves
// the original bytes; decrypting with another key reports an error instead of a result.
package app.filecipher

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(AndroidJUnit4::class)
class FileCipherScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }
    private val activity get() = tool.activity

    @After
    fun close() = tool.close()

    @Test
    fun decryptsWithTheSameKeyAndReportsAnotherKey() {
        val original = "a short text to keep secret\n".repeat(20).toByteArray()
        val plain = File(activity.cacheDir, "note.txt").apply { writeBytes(original) }
        val encrypted = File(activity.cacheDir, "enc-note.txt")
        val decrypted = File(activity.cacheDir, "dec-note.txt")
        compose.onNodeWithText(activity.getString(R.string.file_cipher)).performScrollTo().performClick()

        run(plain, R.string.encrypt, "secret")
        save(encrypted, original.size + 28) // a 12-byte IV before, a 16-byte tag after
        assertFalse(encrypted.readBytes().contentEquals(original))

        run(encrypted, R.string.decrypt, "secret")
        save(decrypted, original.size)
        assertArrayEquals(original, decrypted.readBytes())

        run(encrypted, R.string.decrypt, "other")
        tool.waitForText(ToolScreenTester.ERROR)
        compose.onNodeWithText(activity.getString(R.string.save)).assertDoesNotExist()
    }

    /** Picks [file], chooses the mode [mode], types [key] and runs. */
    private fun run(file: File, mode: Int, key: String) {
        answer(R.string.pick_file, Uri.fromFile(file))
        compose.onAllNodesWithText(activity.getString(mode))[0].performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement(key)
        compose.onAllNodesWithText(activity.getString(mode))[1].performClick()
        compose.waitForIdle()
    }

    /**
     * Taps Save, answers the create-document launcher, which offers a name with [target]'s prefix (a file: uri has no
     * display name, so a random number follows it), with [target] and waits until its [size] bytes are written.
     */
    private fun save(target: File, size: Int) {
        compose.waitUntil(30000) { compose.onAllNodesWithText(activity.getString(R.string.save)).fetchSemanticsNodes().isNotEmpty() }
        answer(R.string.save, Uri.fromFile(target)) {
            assertEquals(target.name.substringBefore('-'), it.getStringExtra(Intent.EXTRA_TITLE)!!.substringBefore('-'))
        }
        compose.waitUntil(30000) { compose.waitForIdle(); target.length() == size.toLong() }
    }

    private fun answer(button: Int, uri: Uri, check: (Intent) -> Unit = {}) {
        compose.onNodeWithText(activity.getString(button)).performClick()
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        check(request.intent)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        compose.waitForIdle()
    }
}
