// The PDF tools, opened from the main screen: two PNGs become a two-page PDF, which renders back to two images of
// their sizes; a file that is not a PDF, and a page whose save fails, show the error.
package app.pdftools

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.IOException
import java.io.OutputStream

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfToolsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Lazy, so the tester is built on first use inside a test, after the compose rule is in place.
     */
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun twoImagesMakeATwoPagePdfThatRendersBackToTwoImagesOfTheirSizes() {
        // The sizes differ in both width and height, so page order and each page's size can be
        // told apart at the end.
        val pngs = listOf(tool.png("first", 40, 30), tool.png("second", 20, 50))
        open()
        pickIn(R.string.images_to_pdf, Intent().apply {
            // Both files travel in one ClipData, the form a multi-item pick answers with. The
            // first item comes from newRawUri and the second is added to it.
            clipData = ClipData.newRawUri(null, Uri.fromFile(pngs[0])).apply { addItem(ClipData.Item(Uri.fromFile(pngs[1]))) }
        })
        // waitForIdle inside the condition lets the loading settle before each count.
        compose.waitUntil(10000) { compose.waitForIdle(); tool.clickables().fetchSemanticsNodes().size == 3 } // back, pick, save
        val pdf = File(tool.activity.cacheDir, "made.pdf")
        val target = Uri.parse("content://documents/made.pdf")
        // Backs the save target with a cache file, so what the tool writes through the resolver
        // can be read back from made.pdf.
        tool.resolver.registerOutputStream(target, pdf.outputStream())
        // tapLast taps save, which asks for a document to create; answer then returns the target
        // URI.
        tool.tapLast()
        answer(Intent().setData(target))
        ToolScreenTester.waitForWritten(compose, pdf)
        // Every PDF file starts with the five bytes "%PDF-".
        assertEquals("%PDF-", pdf.readBytes().copyOf(5).decodeToString())

        tool.clickables()[0].performClick() // back to the modes
        pickIn(R.string.pdf_to_images, Intent().setData(Uri.fromFile(pdf)))
        // "100%" marks that every page has rendered.
        tool.waitForText("100%")
        // Expects two saves, one per page, in page order, each decoded to compare its width and
        // height.
        val pages = tool.save(2).map { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(40 to 30, 20 to 50), pages.map { it.width to it.height })
    }

    @Test
    fun aFileThatIsNotAPdfShowsTheError() {
        // The name ends in .pdf but the content is plain text, so only the content can make the
        // load fail.
        val text = File(tool.activity.cacheDir, "notes.pdf").apply { writeText("not a PDF") }
        open()
        pickIn(R.string.pdf_to_images, Intent().setData(Uri.fromFile(text)))
        tool.waitForText(ToolScreenTester.ERROR)
    }

    @Test
    fun aPageWhoseSaveFailsShowsTheError() {
        val pdf = File(tool.activity.cacheDir, "one.pdf")
        // A one-page 20 x 10 PDF made with the platform PdfDocument. The page is finished before
        // writeTo, and close releases the document.
        PdfDocument().apply {
            finishPage(startPage(PdfDocument.PageInfo.Builder(20, 10, 1).create()))
            pdf.outputStream().use { writeTo(it) }
            close()
        }
        open()
        pickIn(R.string.pdf_to_images, Intent().setData(Uri.fromFile(pdf)))
        tool.waitForText("100%")
        // The resolver numbers inserts from this value, so the save's MediaStore insert is
        // expected to come back as the URI ending in /1 registered below.
        tool.resolver.setNextDatabaseIdForInserts(0)
        tool.resolver.registerOutputStream(
            Uri.parse("${MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)}/1"),
            object : OutputStream() { override fun write(b: Int) = throw IOException("Disk full") }
        )
        tool.tapLast() // save
        // Waits for the exception's own message rather than the generic error text.
        tool.waitForText("Disk full")
    }

    private fun open() {
        compose.onNodeWithText(tool.activity.getString(R.string.pdf_tools)).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Chooses [mode], taps pick and answers the picker with [result]. */
    private fun pickIn(mode: Int, result: Intent) {
        // mode is a string resource id, the label of the mode's button.
        compose.onNodeWithText(tool.activity.getString(mode)).performClick()
        compose.waitForIdle()
        tool.tapLast() // back, pick
        answer(result)
    }

    private fun answer(result: Intent) {
        compose.waitForIdle()
        // Robolectric records the activity that the pick or save tap started for a result; the
        // latest one is taken here.
        val request = shadowOf(tool.activity).nextStartedActivityForResult
        // Returns RESULT_OK with the given intent, as if the picker had answered.
        shadowOf(tool.activity).receiveResult(request.intent, Activity.RESULT_OK, result)
    }
}
