// Renders a PDF's pages (all, or those of a filter) at a percent of their size and saves each as an image (PDF to images).
package app.image

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import image.ImageInfo
import image.JpgFormat
import images.ImageRepository
import kotlin.io.use
import kotlin.math.roundToInt

class PdfPagesRenderer(
    private val imageRepository: ImageRepository,
    private val uri: String,
    private val onCount: suspend (Int) -> Unit,
    private val pageFilter: List<Int>?,
    private val scaleConfig: PageScale,
    private val finishCallback: () -> Unit,
    private val pageCallback: suspend (Int, String) -> Unit
) {
    suspend fun render() {
        // If the URI cannot be opened, this returns silently, and neither onCount nor
        // finishCallback is called.
        val pfd = imageRepository.context.contentResolver.openFileDescriptor(Uri.parse(uri), "r") ?: return
        pfd.use { descriptor ->
            val r = PdfRenderer(descriptor)
            // With a filter, the reported total is the filter's size; otherwise it is the
            // document's page count.
            val count = pageFilter?.size ?: r.pageCount
            onCount(count)
            // Pages are visited in document order with zero-based indices, whatever order
            // pageFilter lists them in.
            for (i in 0 until r.pageCount) {
                if (pageFilter != null && !pageFilter.contains(i)) continue
                val page = r.openPage(i)
                // For example, a 612-point-wide page at percent 50 gives 306 pixels; each side
                // must come out at least 1, as createBitmap rejects zero.
                val w = (page.width * (scaleConfig.percent / 100f)).roundToInt()
                val h = (page.height * (scaleConfig.percent / 100f)).roundToInt()
                val raw = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                val bmp = imageRepository.prepareBitmap(raw)
                page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                // PdfRenderer allows one open page at a time, so this must close before the next
                // openPage.
                page.close()
                // JPEG keeps no alpha, so the render is flattened onto a white background first.
                val out = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
                val c = android.graphics.Canvas(out)
                c.drawColor(Color.White.toArgb())
                val p = android.graphics.Paint().apply { isAntiAlias = true }
                c.drawBitmap(bmp, 0f, 0f, p)
                val dest = ImageInfo(
                    width = out.width,
                    height = out.height,
                    imageFormat = JpgFormat
                )
                val destUri = imageRepository.saveBitmap(out, dest)
                // pageCallback fires only for pages that saved, with the page index and the saved
                // URI string.
                destUri?.let { pageCallback(i, it) }
            }
            finishCallback()
            r.close()
        }
    }

}
