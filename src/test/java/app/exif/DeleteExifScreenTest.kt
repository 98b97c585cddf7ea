// The delete EXIF tool, opened from the main screen: the saved image has no EXIF and the same pixels; a file that
// doesn't decode shows the error.
package app.exif

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.exifinterface.media.ExifInterface
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.R
import common.ToolScreenTester
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode, so JPEG encoding and decoding give real pixels.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteExifScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesTheImageWithoutItsExifAndWithItsPixels() {
        val photo = File(tool.activity.cacheDir, "photo.jpg")
        val png = tool.png("photo", 40, 30)
        // The tester's PNG is re-encoded as a JPEG at quality 90, and the EXIF tags below are
        // written into that JPEG.
        photo.outputStream().use { decode(png.readBytes()).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // saveAttributes rewrites the file in place, so the file that is picked already carries
        // the three tags.
        ExifInterface(photo).apply {
            setAttribute(ExifInterface.TAG_MAKE, "Maker")
            setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, "2026:12:16 10:00:00")
            setAttribute(ExifInterface.TAG_GPS_LATITUDE, "48/1,51/1,0/1")
            saveAttributes()
        }
        tool.openAndPick(R.string.delete_exif, photo)
        val saved = tool.save(1).single()

        // The save keeps the picked file's name.
        assertEquals(listOf("photo.jpg"), tool.savedNames())
        val exif = ExifInterface(saved.inputStream())
        listOf(ExifInterface.TAG_MAKE, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_GPS_LATITUDE).forEach {
            // The tag name is the failure message, so a failing run shows which tag survived.
            assertNull(it, exif.getAttribute(it))
        }
        // The tagged source and the save must decode to identical pixels.
        assertArrayEquals(pixels(decode(photo.readBytes())), pixels(decode(saved)))
    }

    @Test
    fun aFileThatDoesNotDecodeShowsTheError() {
        // Text under a .png name, so the extension alone does not make the file decodable.
        val text = File(tool.activity.cacheDir, "notes.png").apply { writeText("not an image") }
        tool.openAndPick(R.string.delete_exif, text)
        tool.waitForText(ToolScreenTester.ERROR)
    }

    private fun decode(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    private fun pixels(bitmap: Bitmap) = IntArray(bitmap.width * bitmap.height).also {
        bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }
}
