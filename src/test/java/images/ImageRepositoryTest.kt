// The image repository: a PNG loaded through Coil, scaled to fit, encoded and saved to the device's pictures.
package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import coil.ImageLoader
import image.DecodeInput
import image.ImageInfo
import image.PngFormat
import image.ResizeMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import saving.ImageSaveTarget
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageRepositoryTest {
    @Test
    fun loadsScalesAndSavesAPng() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val source = File(context.cacheDir, "photo.png")
        source.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Robolectric has no media store: the row it inserts gets id 1, and its bytes go to a file.
        val resolver = shadowOf(context.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val expected = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString() + "/1")
        val saved = File(context.cacheDir, "saved.png")
        resolver.registerOutputStream(expected, saved.outputStream())
        val repository = ImageRepository(context, ImageLoader(context))

        // Coil answers on the main thread: run on IO and turn the main looper until done.
        val job = CoroutineScope(Dispatchers.IO).async {
            val input = repository.loadImage(Uri.fromFile(source))
            assertEquals(ImageInfo(40, 30, imageFormat = PngFormat), input.imageInfo)
            val scaled = repository.resize(input.image, 20, 20, ResizeMode.FIT)!!
            val info = input.imageInfo.copy(width = scaled.width, height = scaled.height)
            val bytes = repository.encode(DecodeInput(scaled, info))
            repository.save(ImageSaveTarget(info, Uri.fromFile(source).toString(), 2, null, bytes), false, prefix = "small")
        }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertEquals(expected, runBlocking { job.await() }.getOrThrow())

        assertEquals("small_photo_2.png", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        val decoded = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(20 to 15, decoded.width to decoded.height)
    }
}
