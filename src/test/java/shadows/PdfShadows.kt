// Robolectric shadows that put Android's PDF classes (PdfDocument, PdfRenderer), whose native part Robolectric lacks, on the stand-in pdf.PdfPages.
package shadows

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.LoadParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import pdf.PdfPages
import java.io.FileInputStream
import java.io.OutputStream

/** Each page draws into a bitmap of its size; writeTo hands the finished pages to the stand-in writer. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * pages gets bitmaps in finish order, while infos gets every started PageInfo, so a page that
     * is started but never finished is counted by getPages but left out of writeTo.
     */
    private val pages = mutableListOf<Bitmap>()
    private val infos = mutableListOf<PdfDocument.PageInfo>()
    private var current: Bitmap? = null

    /**
     * The empty body skips the native set-up.
     */
    @Implementation
    fun __constructor__() {}

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        // Starting a new page replaces current, so a page that was not finished first is dropped
        // from the output.
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).also { current = it }
        infos += info
        // The real Page is built through its constructor with a Canvas over the bitmap, so
        // whatever the app draws on the page's canvas lands in that bitmap.
        return ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, Canvas(bitmap)),
            ClassParameter.from(PdfDocument.PageInfo::class.java, info)
        )
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        // The argument is not read: whichever page was started last is the one finished, and a
        // second finish with no new start adds nothing.
        current?.let { pages += it }
        current = null
    }

    @Implementation
    fun writeTo(out: OutputStream) = PdfPages.write(pages, out)

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = infos

    @Implementation
    fun close() {}

    @Implementation
    protected fun finalize() {}
}

/** Reads the whole file through the stand-in reader, which throws IOException for what it can't read. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    var pages: List<Bitmap> = emptyList()

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // The whole descriptor is read into memory at once, and a read failure escapes from the
        // PdfRenderer constructor.
        pages = PdfPages.read(FileInputStream(input.fileDescriptor).readBytes())
    }

    /**
     * LoadParams is ignored, so both constructors read the file the same way.
     */
    @Implementation
    fun __constructor__(input: ParcelFileDescriptor, params: LoadParams) = __constructor__(input)

    @Implementation
    fun getPageCount() = pages.size

    /**
     * The Page is built with the real renderer so that its shadow can find this shadow's pages
     * through Shadow.extract.
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, realRenderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index)
    )

    @Implementation
    fun close() {}

    @Implementation
    protected fun finalize() {}

    /**
     * Robolectric fills this with the PdfRenderer that the shadow belongs to.
     */
    @field:RealObject
    lateinit var realRenderer: PdfRenderer
}

/** Draws its page's pixels scaled over the whole bitmap (the native renderer's default, with no clip or matrix). */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var page: Bitmap
    private var index = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        this.index = index
        // An index outside 0 until getPageCount throws IndexOutOfBoundsException here.
        page = Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
    }

    @Implementation
    fun getIndex() = index

    @Implementation
    fun getWidth() = page.width

    @Implementation
    fun getHeight() = page.height

    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        // destClip, transform and renderMode are not used, so a 100×200 page drawn into a 50×50
        // bitmap is squeezed to fill all of it.
        Canvas(destination).drawBitmap(page, null, Rect(0, 0, destination.width, destination.height), null)
    }

    @Implementation
    fun close() {}

    @Implementation
    protected fun finalize() {}
}
