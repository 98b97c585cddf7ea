// A stand-in for the native part of Android's PDF classes (PdfDocument's writer, PdfRenderer's reader), which Robolectric
// lacks: it writes each page as one full-page RGB image in a plain PDF, and reads back the pages of the PDFs it writes.
package pdf

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream

object PdfPages {
    /** Writes [pages] (their pixels over white) as a PDF, each page its bitmap's size in points. */
    fun write(pages: List<Bitmap>, out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun obj(body: String, stream: ByteArray? = null) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$body".toByteArray())
            if (stream != null) {
                pdf.write("\nstream\n".toByteArray())
                pdf.write(stream)
                pdf.write("\nendstream".toByteArray())
            }
            pdf.write("\nendobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        // Objects: 1 catalog, 2 page tree, then per page: the page, its image, its contents.
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }}] /Count ${pages.size} >>")
        pages.forEachIndexed { i, page ->
            val w = page.width
            val h = page.height
            val first = 3 + i * 3
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im0 ${first + 1} 0 R >> >> /Contents ${first + 2} 0 R >>")
            val pixels = IntArray(w * h).also { page.getPixels(it, 0, w, 0, 0, w, h) }
            val rgb = ByteArrayOutputStream()
            DeflaterOutputStream(rgb).use { deflater ->
                for (p in pixels) {
                    val a = Color.alpha(p)
                    for (c in intArrayOf(Color.red(p), Color.green(p), Color.blue(p))) deflater.write((c * a + 255 * (255 - a)) / 255)
                }
            }
            val data = rgb.toByteArray()
            obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length ${data.size} >>", data)
            val contents = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Length ${contents.size} >>", contents)
        }
        val xref = pdf.size()
        pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
        offsets.forEach { pdf.write("%010d 00000 n \n".format(it).toByteArray()) }
        pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
        out.write(pdf.toByteArray())
    }

    /** The pages of a PDF that [write] made, as opaque bitmaps; throws IOException for anything else. */
    fun read(bytes: ByteArray): List<Bitmap> {
        val text = String(bytes, Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("Not a PDF")
        val image = Regex("/Subtype /Image /Width (\\d+) /Height (\\d+) .*?/Length (\\d+) >>\nstream\n")
        val pages = image.findAll(text).map { match ->
            val (w, h, length) = match.destructured.toList().map(String::toInt)
            val start = match.range.last + 1
            val rgb = InflaterInputStream(bytes.inputStream(start, length)).readBytes()
            if (rgb.size != w * h * 3) throw IOException("Broken page image")
            val pixels = IntArray(w * h) { Color.rgb(rgb[it * 3].toInt() and 0xFF, rgb[it * 3 + 1].toInt() and 0xFF, rgb[it * 3 + 2].toInt() and 0xFF) }
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        }.toList()
        if (pages.isEmpty()) throw IOException("No pages this reader knows")
        return pages
    }
}
