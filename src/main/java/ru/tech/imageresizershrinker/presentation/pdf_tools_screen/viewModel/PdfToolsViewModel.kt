// The view model of the PDF tools screen.
package ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.PageScale
import app.image.PdfBitmapLoadJob
import app.image.PdfPagesRenderer
import app.navigation.PdfToolsInput
import geometry.PixelSize
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsRepository
import java.io.IOException

class PdfToolsViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel() {
    /** The mode with its input: the picked images, or the picked PDF; null until one is picked. */
    var input: PdfToolsInput? by mutableStateOf(null)
        private set

    /** What the screen shows: the picked images (images to PDF), or the PDF's pages. */
    var previews: List<Bitmap> by mutableStateOf(emptyList())
        private set

    var isLoading by mutableStateOf(false)
        private set

    /** True while a save runs: the screen shows its progress. */
    val _isSaving = mutableStateOf(false)

    /** The running save; a new one cancels it. */
    var job: Job? = null

    private var loadingJob: Job? = null

    /** Takes [input] and loads what it shows: each image, or each page of the PDF; a failed load clears it and goes to [onError]. */
    fun updateInput(input: PdfToolsInput, onError: (Throwable) -> Unit) {
        this.input = input
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            isLoading = true
            previews = emptyList()
            try {
                previews = when (input) {
                    is PdfToolsInput.ImagesToPdf -> input.uris.orEmpty().map { imageRepository.loadImage(it).image }
                    is PdfToolsInput.PdfToImages -> renderPages(input.uri)
                    is PdfToolsInput.Preview -> renderPages(input.uri)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                this@PdfToolsViewModel.input = null
                onError(e)
            } finally {
                isLoading = false
            }
        }
    }

    /** Writes the picked images, one page each at its own size, as a PDF to [target]; [onResult] gets null or the failure. */
    fun savePdf(target: Uri, onResult: (Any?) -> Unit) = save(onResult) {
        val document = PdfDocument()
        try {
            previews.forEachIndexed { index, image ->
                val bitmap = PdfBitmapLoadJob(imageRepository, image, emptyList(), PixelSize(image.width, image.height)).load() ?: image
                val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
                page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                document.finishPage(page)
            }
            withContext(Dispatchers.IO) {
                imageRepository.context.contentResolver.openOutputStream(target)?.use { document.writeTo(it) }
                    ?: throw IOException("Cannot write $target")
            }
        } finally {
            document.close()
        }
    }

    /**
     * Saves each page of the picked PDF as an image, at [percent] of its size, named and placed by the settings' prefix,
     * suffix and folder (ImageRepository.saveBitmap); [onResult] gets null, or the failure of the first page that fails.
     */
    fun savePages(percent: Int, onResult: (Any?) -> Unit) = save(onResult) {
        val uri = (input as? PdfToolsInput.PdfToImages)?.uri ?: return@save
        withContext(Dispatchers.IO) {
            PdfPagesRenderer(imageRepository, uri.toString(), {}, null, PageScale(percent), {}, { _, _ -> }).render()
        }
    }

    private fun save(onResult: (Any?) -> Unit, block: suspend () -> Unit) {
        job?.cancel()
        job = viewModelScope.launch {
            _isSaving.value = true
            val result = try {
                block()
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e
            } finally {
                _isSaving.value = false
            }
            onResult(result)
        }
    }

    /** Each page of the PDF at [uri] at its size, on white. */
    private suspend fun renderPages(uri: Uri?): List<Bitmap> = withContext(Dispatchers.IO) {
        val descriptor = uri?.let { imageRepository.context.contentResolver.openFileDescriptor(it, "r") }
            ?: throw IOException("Cannot open $uri")
        descriptor.use {
            PdfRenderer(it).use { renderer ->
                List(renderer.pageCount) { i ->
                    renderer.openPage(i).use { page ->
                        Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { bitmap ->
                            Canvas(bitmap).drawColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        }
                    }
                }
            }
        }
    }
}
