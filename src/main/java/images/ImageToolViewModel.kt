// The view model the tools that take picked images share: the images, the one shown, and a save of each as the tool makes it.
package images

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSettings
import app.settings.SettingsStore
import app.settings.SwitchingFlow
import image.DecodeInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import settings.SettingsRepository

abstract class ImageToolViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel() {
    /** The picked images, in the order picked. */
    @JvmField
    val uris = mutableStateOf<List<Uri>?>(null)

    /** The image shown. */
    @JvmField
    val uri = mutableStateOf<Uri?>(null)

    /** [uri] as loaded: the original the preview shows while held. */
    var currentImage: Bitmap? by mutableStateOf(null)
        private set

    /** [currentImage] as the tool makes it, as it will be saved; null while nothing is loaded. */
    var bitmap: Bitmap? by mutableStateOf(null)
        private set

    var isLoading by mutableStateOf(false)
        protected set

    /** False while a save that the save gate started runs. */
    val done = mutableStateOf(true)

    /** The running save; the save gate cancels it for a new one. */
    var job: Job? = null

    /** True while [saveAll] runs: the screen shows its progress. */
    val _isSaving = mutableStateOf(false)

    private var loadingJob: Job? = null

    /** Takes a non-empty [list] and shows its first image; an empty one keeps the images already picked. */
    fun updateUris(list: List<Uri>, onError: (Throwable) -> Unit) {
        if (list.isEmpty()) return
        uris.value = list
        uri.value = list.first()
        loadImage(list.first(), onError)
    }

    /** Loads [uri] and makes its preview; a failed load clears both and goes to [onError]. */
    fun loadImage(uri: Uri, onError: (Throwable) -> Unit) {
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            isLoading = true
            try {
                val input = imageRepository.loadImage(uri)
                currentImage = input.image
                bitmap = transform(input).image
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

    /** What the tool makes of a loaded image before it is encoded. */
    protected abstract suspend fun transform(input: DecodeInput): DecodeInput

    /** The bytes saved for [input], read from [uri]: by default [input] encoded in its info's format. */
    protected open suspend fun encode(input: DecodeInput, uri: Uri): ByteArray = imageRepository.encode(input)

    /** Copies each original's EXIF into its saved image. */
    open var keepExif by mutableStateOf(false)

    /**
     * Saves each picked image as [transform] makes it to the device's pictures, named with the settings' prefix,
     * suffix and folder. Images that fail are skipped; gives null, or the last failure.
     */
    suspend fun saveAll(): Throwable? {
        _isSaving.value = true
        try {
            val list = uris.value.orEmpty()
            var failure: Throwable? = null
            list.forEachIndexed { i, uri ->
                try {
                    val input = transform(imageRepository.loadImage(uri))
                    imageRepository.saveWithSettings(input, uri.toString(), if (list.size > 1) i + 1 else null, keepExif, encode(input, uri)).getOrThrow()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    failure = e
                }
            }
            return failure
        } finally {
            _isSaving.value = false
            done.value = true
        }
    }
}

/** The stored settings (file-name pieces), or the defaults when the repository is not the DataStore one. */
suspend fun SettingsRepository.appSettings(): AppSettings = appSettingsFlow().first()

/** The stored settings as they change, or the defaults when the repository is not the DataStore one. */
@Suppress("UNCHECKED_CAST")
fun SettingsRepository.appSettingsFlow(): Flow<AppSettings> =
    (this as? SettingsStore)?.let { SwitchingFlow(it.dataStore.data, it, 0) as Flow<AppSettings> } ?: flowOf(defaults)
