// The app's Coil loader: a HEIF file goes through HeifDecoder (the size its ispe box gives), a PNG through Coil's own decoder.
package decode.heif

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ImageLoaderProvider
import coil.EventListener
import coil.decode.BitmapFactoryDecoder
import coil.decode.Decoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.size.Size
import com.lvxingetch.pic.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HeifDecoderTest {
    companion object {
        /** A HEIF header: ftyp (brand heic), then meta > iprp > ipco > ispe (version and flags, [width] x [height]); no image data. */
        fun heif(width: Int, height: Int) =
            box("ftyp", "heic".toByteArray() + ints(0) + "mif1heic".toByteArray()) +
                box("meta", ints(0) + box("iprp", box("ipco", box("ispe", ints(0, width, height)))))

        /** A box: its size, its type, then [body]. */
        private fun box(type: String, body: ByteArray) = ByteArrayOutputStream().also {
            // The size field counts its own 4 bytes and the 4 type bytes. writeBytes writes one
            // byte per char, so a four-letter type takes 4 bytes. For example, ispe's body ints(0,
            // 321, 123) is 12 bytes, so that box's size is 20. The outer boxes add their
            // children's full sizes, so the nesting stays consistent.
            DataOutputStream(it).apply { writeInt(8 + body.size); writeBytes(type); write(body) }
        }.toByteArray()

        /**
         * Each Int is written big-endian in 4 bytes, the byte order the box sizes also use.
         * ints(0) fills a 4-byte zero field.
         */
        private fun ints(vararg values: Int) = ByteArrayOutputStream().also { out -> DataOutputStream(out).apply { values.forEach(::writeInt) } }.toByteArray()
    }

    @Test
    fun heifLoadsThroughHeifDecoderAtItsHeaderSizeAndPngThroughCoil() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Filled by the listener with each decoder Coil picks, in the order the decodes start.
        val decoders = mutableListOf<Decoder>()
        // newBuilder keeps the default loader's components, so the listener is added without
        // changing which decoders the loader can pick.
        val loader = ImageLoaderProvider.getDefaultImageLoader(app.generatedComponent() as ImageLoaderProvider).newBuilder()
            .eventListener(object : EventListener {
                override fun decodeStart(request: ImageRequest, decoder: Decoder, options: Options) {
                    decoders += decoder
                }
            })
            .build()
        // The file holds only a header with no image data, so a 321 x 123 result can come only
        // from the ispe box.
        val heif = File(app.cacheDir, "photo.heic").apply { writeBytes(heif(321, 123)) }
        val png = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        // Coil answers on the main thread: run on IO and turn the main looper until done.
        val job = CoroutineScope(Dispatchers.IO).async {
            // The files load one after another, so decoders[0] belongs to the HEIF file and
            // decoders[1] to the PNG.
            listOf(heif, png).map { file ->
                when (val result = loader.execute(ImageRequest.Builder(app).data(file).size(Size.ORIGINAL).build())) {
                    is SuccessResult -> (result.drawable as BitmapDrawable).bitmap.let { it.width to it.height }
                    is ErrorResult -> throw result.throwable
                }
            }
        }
        // Advances the main looper's clock in 10 ms steps, running work posted there. Without
        // this, the IO job would wait forever for the main thread's answer.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertEquals(listOf(321 to 123, 40 to 30), runBlocking { job.await() })
        // Exactly one decode per file.
        assertEquals(2, decoders.size)
        assertTrue(decoders[0] is HeifDecoder)
        assertTrue(decoders[1] is BitmapFactoryDecoder)
    }
}
