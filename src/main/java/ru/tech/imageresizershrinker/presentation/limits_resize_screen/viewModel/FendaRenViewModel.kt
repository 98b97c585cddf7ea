// The view model of the limits resize screen: the picked images, each fitted into the limits, saved or shared.
package ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import image.DecodeInput
import image.ResizeMode
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import settings.SettingsRepository
import java.io.IOException

class FendaRenViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The box each image is fitted into, keeping its aspect ratio; smaller images stay as they are. */
    var maxWidth by mutableIntStateOf(2048)
    var maxHeight by mutableIntStateOf(2048)

    // The name DecodeLambda's kind 22 (cancel the save) calls the save's job by.
    var savingJob by ::job

    /** Runs [saveAll] as the running save; [onResult] gets null, or the last failure. */
    fun saveBitmaps(onResult: (Throwable?) -> Unit) {
        job?.cancel()
        job = viewModelScope.launch { onResult(saveAll()) }
    }

    /** Fits each image into the limits, opens the share sheet with those that load, then calls [onComplete]. */
    fun shareBitmaps(onComplete: () -> Unit) {
        viewModelScope.launch {
            isLoading = true
            val shared = uris.value.orEmpty().mapNotNull { uri ->
                try {
                    imageRepository.cacheImage(transform(imageRepository.loadImage(uri)))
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
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val image = imageRepository.resize(input.image, maxWidth, maxHeight, ResizeMode.FIT)
            ?: throw IOException("Cannot fit ${input.image.width}x${input.image.height} into ${maxWidth}x$maxHeight")
        return input.copy(image = image, imageInfo = input.imageInfo.copy(width = image.width, height = image.height))
    }
}
