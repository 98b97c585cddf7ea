// The view model of the draw screen.
package ru.tech.imageresizershrinker.presentation.draw_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import app.drawing.StrokePainter
import image.DecodeInput
import image.ImageInfo
import image.PngFormat
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ColorBackground
import model.DrawElement
import model.FreeDraw
import model.ImageBackground
import model.PenBrush
import model.StrokeRenderer
import settings.SettingsRepository
import tools.ToolProvider
import usecases.UseCase38
import java.io.IOException

class DrawViewModel(
    imageRepository: ImageRepository,
    settingsRepository: SettingsRepository,
    val useCase38: UseCase38,
    val toolProvider: ToolProvider
) : ImageToolViewModel(settingsRepository, imageRepository) {
    // The names DispatchLambda calls the save's flag and job by.
    val isDone get() = done
    var processingJob by ::job
    var savingJob by ::job
    val isProcessing get() = _isSaving

    private val renderer: StrokeRenderer = StrokePainter(imageRepository)

    /** The strokes drawn, oldest first. */
    var paths by mutableStateOf(listOf<DrawElement>())
        private set

    /** The strokes undone, the last undone last: redo draws it again. */
    var undonePaths by mutableStateOf(listOf<DrawElement>())
        private set

    /** The blank background drawn on while no image is picked. */
    var drawBackground: ColorBackground? by mutableStateOf(null)
        private set

    /** The picked image or the blank background with [paths] drawn on it, as it is saved. */
    var drawing: Bitmap? by mutableStateOf(null)
        private set

    /** The brush of the next stroke: model.PenBrush, MarkerBrush, NeonBrush, MosaicBrush or BlurBrush. */
    var brush: Any by mutableStateOf(PenBrush)

    /** The shape of the next stroke: model.FreeDraw, Line, Arrow, Rectangle, Square or Circle. */
    var shape: Any by mutableStateOf(FreeDraw)

    /** The next stroke erases what was drawn under it. */
    var isEraser by mutableStateOf(false)

    /** The next stroke's width, in thousandths of the image's width. */
    var strokeWidth by mutableFloatStateOf(20f)

    var drawColor by mutableStateOf(Color.Red)

    var alpha by mutableFloatStateOf(1f)

    private var renderJob: Job? = null

    /** Starts a drawing on the first of [list]; an empty list keeps the drawing. */
    fun setImage(list: List<Uri>, onError: (Throwable) -> Unit) {
        if (list.isEmpty()) return
        uris.value = list.take(1)
        uri.value = list.first()
        drawBackground = null
        clearPaths()
        render(onError)
    }

    /** Starts a drawing on a blank background of [width] x [height] pixels in the ARGB [color]. */
    fun setBlank(width: Int, height: Int, color: Int) {
        uris.value = null
        uri.value = null
        drawBackground = ColorBackground(width, height, color)
        clearPaths()
        render {}
    }

    fun addPath(path: DrawElement) {
        paths = paths + path
        undonePaths = emptyList()
        render {}
    }

    fun undo() {
        val last = paths.lastOrNull() ?: return
        paths = paths.dropLast(1)
        undonePaths = undonePaths + last
        render {}
    }

    fun redo() {
        val last = undonePaths.lastOrNull() ?: return
        undonePaths = undonePaths.dropLast(1)
        paths = paths + last
        render {}
    }

    private fun clearPaths() {
        paths = emptyList()
        undonePaths = emptyList()
    }

    /** Makes [drawing] again; a failed load clears it and goes to [onError]. */
    private fun render(onError: (Throwable) -> Unit) {
        renderJob?.cancel()
        renderJob = viewModelScope.launch {
            isLoading = true
            try {
                drawing = draw()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                drawing = null
                onError(e)
            } finally {
                // A render cancelled by a newer one leaves the flag to the newer one.
                if (isActive) isLoading = false
            }
        }
    }

    /** The background (the blank one, else the image at [uri]) with [paths] drawn on it, off the main thread. */
    private suspend fun draw(): Bitmap {
        val background = drawBackground ?: ImageBackground
        val strokes = paths
        val picked = uri.value
        return withContext(Dispatchers.Default) { renderer.drawShapes(background, strokes, picked.toString()) }
            ?: throw IOException("Cannot load $picked")
    }

    /** The picked image with [paths] drawn on it. */
    override suspend fun transform(input: DecodeInput) = input.copy(image = draw())

    /**
     * Saves the drawing as a PNG to the device's pictures, named after the picked image (the time for a blank
     * background) with the settings' prefix, suffix and folder; gives null, or the failure.
     */
    suspend fun saveDrawing(): Throwable? {
        _isSaving.value = true
        try {
            val image = draw()
            val input = DecodeInput(image, ImageInfo(image.width, image.height, imageFormat = PngFormat))
            return imageRepository.saveWithSettings(input, uri.value?.toString().orEmpty()).exceptionOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return e
        } finally {
            _isSaving.value = false
            done.value = true
        }
    }
}
