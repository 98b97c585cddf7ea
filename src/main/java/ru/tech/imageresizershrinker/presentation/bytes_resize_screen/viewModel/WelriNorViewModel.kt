// The view model of the bytes resize screen: each picked image saved at most a target size, in a chosen format.
package ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.image.BitmapCompressor
import image.DecodeInput
import image.ImageFormat
import image.ImageInfo
import images.ImageRepository
import images.ImageToolViewModel
import settings.SettingsRepository
import java.io.IOException

class WelriNorViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The most a saved image may weigh, in KB. */
    var maxKilobytes by mutableIntStateOf(500)

    /** The format the images are saved in; null keeps each image's own. */
    var imageFormat: ImageFormat? by mutableStateOf(null)

    // The names DispatchLambda calls the save's flag and job by.
    val isDone get() = done
    var processingJob by ::job
    var savingJob by ::job

    /** [input] in the format, at the highest quality and then the largest size that weigh at most the target. */
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val format = imageFormat ?: input.imageInfo.imageFormat
        val maxBytes = maxKilobytes * 1024L
        val compressed = BitmapCompressor(maxBytes, imageRepository, input.image, format).compress()
        if (compressed != null) {
            return compressed.copy(imageInfo = compressed.imageInfo.copy(imageFormat = format), metadata = input.metadata)
        }
        // No result: the image already weighs little enough, or the target can't be reached.
        val original = input.copy(imageInfo = ImageInfo(imageFormat = format))
        if (imageRepository.measure(original) > maxBytes) throw IOException("Cannot make the image weigh $maxKilobytes KB or less")
        return original
    }
}
