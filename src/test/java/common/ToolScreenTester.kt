// Drives a tool screen of the main activity the way a person does: open it from the main list, pick, save; and reads what it saved.
package common

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.tech.imageresizershrinker.presentation.main_screen.MainActivity
import java.io.File
import java.io.FilterOutputStream
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

class ToolScreenTester(private val compose: ComposeTestRule) {
    companion object {
        /** How the toast host starts an error. */
        const val ERROR = "Something went wrong"

        /** FileProvider keeps the folders of the first app it served in a static cache; each test's app has its own. */
        fun forgetFileProviderFolders() =
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

        /**
         * Waits until [file] is written and no save runs (no progress indicator). A save's "Saved" notice can't be waited
         * for: the confetti beside it asks for frames, so the idle screen's clock is past both.
         */
        fun waitForWritten(compose: ComposeTestRule, file: File) = compose.waitUntil(60000) {
            compose.waitForIdle()
            file.length() > 0 && compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty()
        }
    }

    init {
        forgetFileProviderFolders()
    }

    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    val activity: MainActivity by lazy { controller.get() }
    val resolver by lazy { shadowOf(activity.contentResolver) }
    private val saved = mutableListOf<File>()

    /** Destroys the screen, so that the next test waits on its own screen only. */
    fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A PNG of noise (so that it doesn't compress to nothing) in the cache folder. */
    fun png(name: String, width: Int, height: Int) = File(activity.cacheDir, "$name.png").apply {
        val random = Random(name.hashCode())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(IntArray(width * height) { random.nextInt() or (0xFF shl 24) }, 0, width, 0, 0, width, height)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Opens the tool titled [title] from the main screen, taps pick, answers the picker with [files] and waits
     * until the first shows, or its error does.
     */
    fun openAndPick(title: Int, vararg files: File) {
        compose.onNodeWithText(activity.getString(title)).performScrollTo().performClick()
        compose.waitForIdle()
        tapLast() // back, zoom, pick
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        val uris = files.map { Uri.fromFile(it) }
        val result = Intent().apply {
            clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        compose.waitUntil(30000) {
            compose.waitForIdle()
            clickables().fetchSemanticsNodes().size > 3 || compose.onAllNodesWithText(ERROR, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * Taps save (the last button), and waits until [count] images are written; gives their bytes. The media store's
     * streams hold the writes until [whileSaving] returns.
     */
    fun save(count: Int, whileSaving: () -> Unit = {}): List<ByteArray> {
        val held = CountDownLatch(1)
        resolver.setNextDatabaseIdForInserts(0)
        repeat(count) { id ->
            val file = File(activity.cacheDir, "saved${id + 1}").also { saved += it }
            resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/${id + 1}"),
                object : FilterOutputStream(file.outputStream()) {
                    override fun write(b: ByteArray, off: Int, len: Int) = held.await().let { out.write(b, off, len) }
                })
        }
        tapLast()
        whileSaving()
        held.countDown()
        compose.waitUntil(60000) { compose.waitForIdle(); resolver.updateStatements.size == count }
        return saved.map { it.readBytes() }
    }

    /** The file names the saves asked the media store for. */
    fun savedNames() = resolver.insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) }

    fun waitForText(text: String) = compose.waitUntil(60000) {
        compose.waitForIdle()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    fun clickables() = compose.onAllNodes(hasClickAction())

    /** Taps the last button: pick before an image shows, save once one does. */
    fun tapLast() = clickables().let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
}
