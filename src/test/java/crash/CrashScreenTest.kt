// The crash screen: an uncaught exception opens it with the error text, and Copy puts that text on the clipboard.
package crash

import android.content.ClipboardManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CrashScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun uncaughtExceptionOpensCrashScreenThatCopiesItsText() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The default handler is called directly rather than by throwing, so the test thread keeps
        // running. The handler the app installed must start a screen, and nextStartedActivity
        // takes the intent it started from Robolectric's queue.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)

        // The same intent builds the crash screen, so the error text it carries is what the screen
        // shows. setup() runs create, start and resume, so the screen is composed before it is
        // searched.
        val crash = Robolectric.buildActivity(CrashActivity::class.java, intent).setup()
        compose.onNodeWithText("java.lang.IllegalStateException: boom", substring = true).assertExists()
        compose.onNodeWithText("Copy").performClick()
        compose.onNodeWithText("Copied").assertExists()
        // Only the start of the clip is checked, so text after the exception's first line does not
        // affect the result.
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip.startsWith("java.lang.IllegalStateException: boom"))
        // The notice is still up: close the screen so that its recomposer ends before the next test's.
        crash.pause().stop().destroy()
        // Runs the tasks still queued on the main looper, so the destroy finishes inside this
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
