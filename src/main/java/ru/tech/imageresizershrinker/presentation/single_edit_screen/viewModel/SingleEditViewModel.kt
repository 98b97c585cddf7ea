// The view model of the single edit screen: the one picked image, shown, and saved through the save gate (id 7).
package ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import image.DecodeInput
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import settings.SettingsRepository
import java.io.FileNotFoundException

class SingleEditViewModel(
    private val settingsRepository: SettingsRepository,
    private val imageRepository: ImageRepository
) : ViewModel() {
    /** The picked image. */
    @JvmField
    val uriState = mutableStateOf<Uri?>(null)

    /** [uriState]'s image as loaded, as it will be saved; null while nothing is loaded. */
    var bitmap: Bitmap? by mutableStateOf(null)
        private set

    /** The image being edited, as the screen shows and saves it: [bitmap]. */
    fun currentImage(): Bitmap? = bitmap

    private val loading = mutableStateOf(false)
    val isLoading: State<Boolean> = loading

    /** False while a save that the save gate started runs. */
    val done = mutableStateOf(true)

    /** The running save; the save gate cancels it for a new one. */
    var job: Job? = null

    /** Cancels the running save (DecodeLambda's last kind); the save flag becomes [isDone]. */
    fun cancelSaving(isDone: Boolean) {
        job?.cancel()
        job = null
        done.value = isDone
    }

    private var loadingJob: Job? = null

    /** Loads [uri] as [uriState]'s image; a failed load clears the image and goes to [onError]. */
    fun loadImage(uri: Uri, onError: (Throwable) -> Unit) {
        uriState.value = uri
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            loading.value = true
            try {
                process(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                bitmap = null
                onError(e)
            } finally {
                // A load cancelled by a newer one leaves the flag to the newer one.
                if (isActive) loading.value = false
            }
        }
    }

    /** Decodes [uriState]'s image; with [show] it also becomes [bitmap], the image shown. */
    suspend fun process(show: Boolean): DecodeInput {
        val input = imageRepository.loadImage(uriState.value ?: throw FileNotFoundException("No image picked"))
        if (show) bitmap = input.image
        return input
    }

    /** Saves [uriState]'s image, encoded in its own format, to the device's pictures; gives null, or the failure. */
    suspend fun saveAll(): Throwable? {
        try {
            val input = process(false)
            return imageRepository.saveWithSettings(input, uriState.value.toString()).exceptionOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return e
        } finally {
            done.value = true
        }
    }
}
