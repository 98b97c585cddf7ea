// The view model of the erase-background screen: the opened image, the strokes that erase or restore it, the automatic erase.
package ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drawing.StrokePainter
import beldaRa.EraseMaskCoroutine
import beldaRa.LoadImageUriCoroutine
import image.ImageFormat
import image.PngFormat
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.DrawElement
import settings.SettingsRepository
import tools.ToolProvider

class BeldaRaViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository,
    val toolProvider: ToolProvider
) : ViewModel() {
    /** The image opened. */
    var uri: Uri? = null

    /** The image as opened. */
    val _originalState = mutableStateOf<Bitmap?>(null)

    /** The image with its background erased automatically, the strokes' base while [useAutoErase]; else null. */
    val _maskState = mutableStateOf<Bitmap?>(null)

    /** The base with the strokes applied: what shows and what a save writes. */
    val _resultBitmapState = mutableStateOf<Bitmap?>(null)

    /** The strokes: plain ones erase, eraser ones restore the original. */
    val _strokesState = mutableStateOf<List<DrawElement>>(listOf())

    /** The strokes undone, newest last. */
    val _undoneStrokesState = mutableStateOf<List<DrawElement>>(listOf())

    /** The strokes the last save wrote: back asks to confirm while they differ from the strokes. */
    val _savedState = mutableStateOf<List<DrawElement>>(listOf())

    var isLoading by mutableStateOf(false)
    var isErasing by mutableStateOf(false)
    var isMaskLoading by mutableStateOf(false)

    /** Each image opened gets its background erased automatically first. */
    var useAutoErase by mutableStateOf(false)

    /** PNG keeps the erased pixels transparent. */
    var imageFormat: ImageFormat by mutableStateOf(PngFormat)

    var keepExif by mutableStateOf(false)

    /** False while a save that the save gate started runs. */
    val done = mutableStateOf(true)

    /** The running save; the save gate cancels it for a new one. */
    var job: Job? = null

    // The names DispatchLambda calls the save's flag and job, and the result, by.
    val isDone get() = done
    var processingJob by ::job
    val bitmap get() = _resultBitmapState.value

    private val painter = StrokePainter(imageRepository)

    private var renderJob: Job? = null

    /** The bitmap a save writes, once the strokes drawn so far are applied. */
    suspend fun loadBitmap(): Bitmap? {
        renderJob?.join()
        return _resultBitmapState.value
    }

    /** The image at [uri], decoded. */
    suspend fun loadImageUri(uri: Uri): Bitmap? = imageRepository.loadImage(uri).image

    /** Opens [uri] with no strokes (erased automatically when [useAutoErase]); a failed load goes to [onError]. */
    fun openImage(uri: Uri, onError: (Throwable) -> Unit) {
        viewModelScope.launch {
            isLoading = true
            try {
                this@BeldaRaViewModel.uri = uri
                LoadImageUriCoroutine(this@BeldaRaViewModel, uri)
                _maskState.value = null
                // A mutable copy, which the automatic erase changes in place.
                _resultBitmapState.value = _originalState.value?.copy(Bitmap.Config.ARGB_8888, true)
                if (useAutoErase) _originalState.value?.let { EraseMaskCoroutine(this@BeldaRaViewModel, it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            } finally {
                isLoading = false
            }
        }
    }

    /** Erases each image opened (and the one open) automatically first, or goes back to the original. */
    fun switchAutoErase(on: Boolean) {
        useAutoErase = on
        viewModelScope.launch {
            if (on) _originalState.value?.let { EraseMaskCoroutine(this@BeldaRaViewModel, it) } else _maskState.value = null
            render()
        }
    }

    fun addStroke(stroke: DrawElement) {
        _strokesState.value += stroke
        _undoneStrokesState.value = listOf()
        render()
    }

    fun undo() {
        val last = _strokesState.value.lastOrNull() ?: return
        _strokesState.value = _strokesState.value.dropLast(1)
        _undoneStrokesState.value += last
        render()
    }

    fun redo() {
        val last = _undoneStrokesState.value.lastOrNull() ?: return
        _undoneStrokesState.value = _undoneStrokesState.value.dropLast(1)
        _strokesState.value += last
        render()
    }

    /** After an automatic erase of the result in place, that result is the new base of the strokes, which go. */
    fun takeErasedResult() {
        val erased = _resultBitmapState.value ?: return
        _maskState.value = erased
        // A new bitmap, so that the screen shows the change.
        _resultBitmapState.value = erased.copy(Bitmap.Config.ARGB_8888, true)
        _strokesState.value = listOf()
        _undoneStrokesState.value = listOf()
    }

    /** Applies the strokes to the base (the automatically erased image, else the original). */
    private fun render() {
        val base = _maskState.value ?: _originalState.value ?: return
        // A newer render replaces one still running.
        renderJob?.cancel()
        renderJob = viewModelScope.launch {
            _resultBitmapState.value = painter.drawStrokes(_strokesState.value, base, uri.toString())
        }
    }
}
