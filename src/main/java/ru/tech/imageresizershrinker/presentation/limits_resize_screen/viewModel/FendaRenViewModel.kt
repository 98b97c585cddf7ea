// The view model of the limits resize screen: the picked images, each fitted into the limits, saved or shared.
package ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSettings
import app.settings.SettingsStore
import app.settings.SwitchingFlow
import image.DecodeInput
import image.ResizeMode
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import saving.ImageSaveTarget
import settings.SettingsRepository
import java.io.IOException

class FendaRenViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel() {
    /** The picked images, in the order picked. */
    var uris: List<Uri> by mutableStateOf(emptyList())
        private set

    /** The first picked image as loaded: the original the preview shows while held. */
    var currentImage: Bitmap? by mutableStateOf(null)
        private set

    /** [currentImage] fitted into the limits, as it will be saved; null while nothing is loaded. */
    var bitmap: Bitmap? by mutableStateOf(null)
        private set

    var isLoading by mutableStateOf(false)
        private set

    /** The box each image is fitted into, keeping its aspect ratio; smaller images stay as they are. */
    var maxWidth by mutableIntStateOf(2048)
    var maxHeight by mutableIntStateOf(2048)

    /** Copies each original's EXIF into its saved image. */
    var keepExif by mutableStateOf(false)

    /** The running save; a new save cancels it. */
    var job: Job? = null

    private var loadingJob: Job? = null

    /** Takes [uris] and loads the first; a failed load clears the preview and goes to [onError]. */
    fun updateUris(uris: List<Uri>, onError: (Throwable) -> Unit) {
        this.uris = uris
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            isLoading = true
            try {
                val input = imageRepository.loadImage(uris.first())
                currentImage = input.image
                bitmap = fit(input).image
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                currentImage = null
                bitmap = null
                onError(e)
            } finally {
                // A load cancelled by a newer one leaves the flag to the newer one.
                if (isActive) isLoading = false
            }
        }
    }

    /**
     * Fits each image into the limits and saves it to the device's pictures, named with the settings' prefix,
     * suffix and folder. Images that fail are skipped; [onResult] gets null, or the last failure.
     */
    fun saveBitmaps(onResult: (Throwable?) -> Unit) {
        job?.cancel()
        job = viewModelScope.launch {
            val settings = appSettings()
            var failure: Throwable? = null
            uris.forEachIndexed { i, uri ->
                try {
                    val input = fit(imageRepository.loadImage(uri))
                    val target = ImageSaveTarget(
                        input.imageInfo, uri.toString(), if (uris.size > 1) i + 1 else null, null, imageRepository.encode(input)
                    )
                    imageRepository.save(target, keepExif, settings.prefix.orEmpty(), settings.suffix, settings.folderName).getOrThrow()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    failure = e
                }
            }
            onResult(failure)
        }
    }

    /** Fits each image into the limits, opens the share sheet with those that load, then calls [onComplete]. */
    fun shareBitmaps(onComplete: () -> Unit) {
        viewModelScope.launch {
            isLoading = true
            val shared = uris.mapNotNull { uri ->
                try {
                    imageRepository.cacheImage(fit(imageRepository.loadImage(uri)))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
            }
            isLoading = false
            imageRepository.shareUris(shared)
            onComplete()
        }
    }

    /** [input] scaled into maxWidth x maxHeight, with its info's size set to the result. */
    private suspend fun fit(input: DecodeInput): DecodeInput {
        val image = imageRepository.resize(input.image, maxWidth, maxHeight, ResizeMode.FIT)
            ?: throw IOException("Cannot fit ${input.image.width}x${input.image.height} into ${maxWidth}x$maxHeight")
        return input.copy(image = image, imageInfo = input.imageInfo.copy(width = image.width, height = image.height))
    }

    /** The stored settings (file-name pieces), or the defaults when the repository is not the DataStore one. */
    private suspend fun appSettings(): AppSettings {
        val store = settingsRepository as? SettingsStore ?: return settingsRepository.defaults
        return SwitchingFlow(store.dataStore.data, store, 0).first() as AppSettings
    }
}
