// The view model of the load from URL screen.
package ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import images.ImageRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.SettingsRepository

class LoadNetImageViewModel(
    val settingsRepository: SettingsRepository,
    val imageRepository: ImageRepository
) : ViewModel() {
    /** True while netimage.SaveNetImageTask runs. */
    val _isSaving = mutableStateOf(false)

    // The name StoragePermissionAction calls the flag by.
    val isSaving get() = _isSaving

    /** The running save; a new save cancels it. */
    var savingJob: Job? = null

    /** Loads [link] and opens the share sheet with it; a failed load goes to [onError]. */
    fun shareBitmap(link: String, onError: (Throwable) -> Unit) {
        viewModelScope.launch {
            try {
                imageRepository.shareUris(listOf(imageRepository.cacheImage(imageRepository.loadImage(Uri.parse(link)))))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }
}
