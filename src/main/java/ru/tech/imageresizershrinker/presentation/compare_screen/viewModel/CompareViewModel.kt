// The view model of the compare screen.
package ru.tech.imageresizershrinker.presentation.compare_screen.viewModel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import image.DecodeInput
import image.ImageInfo
import image.PngFormat
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import settings.SettingsRepository

class CompareViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel() {
    /** The two images compared: the first left of the divider, the second right of it. */
    var bitmapPair: Pair<Bitmap?, Bitmap?>? by mutableStateOf(null)
        private set

    var isLoading by mutableStateOf(false)
        private set

    /** Where the divider stands, 0 to 100 from the left. */
    var progress by mutableFloatStateOf(50f)
        private set

    /** Loads the first two of [list]; a failed load goes to [onError] and keeps the pair shown. */
    fun updateUris(list: List<Uri>, onError: (Throwable) -> Unit) {
        if (list.size < 2) return
        viewModelScope.launch {
            isLoading = true
            try {
                bitmapPair = imageRepository.loadImage(list[0]).image to imageRepository.loadImage(list[1]).image
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            } finally {
                isLoading = false
            }
        }
    }

    /** Puts the second image left of the divider and the first right of it. */
    fun swap() {
        bitmapPair = bitmapPair?.let { it.second to it.first }
    }

    /** Moves the divider to [progress]. */
    fun compareAt(progress: Float) {
        this.progress = progress
    }

    /** The pair as the screen shows it, at the first's size: the first left of the divider, the second right of it. */
    private fun composed(): Bitmap? {
        val (first, second) = bitmapPair ?: return null
        if (first == null || second == null) return null
        val result = first.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        canvas.clipRect((result.width * progress / 100f).toInt(), 0, result.width, result.height)
        canvas.drawBitmap(second, null, Rect(0, 0, result.width, result.height), null)
        return result
    }

    /** Opens the share sheet with the compared image as a PNG; a failure goes to [onError]. */
    fun shareBitmap(onError: (Throwable) -> Unit) {
        val bitmap = composed() ?: return
        viewModelScope.launch {
            try {
                val input = DecodeInput(bitmap, ImageInfo(bitmap.width, bitmap.height, imageFormat = PngFormat))
                imageRepository.shareUris(listOf(imageRepository.cacheImage(input)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }
}
