// The view model of the resize and convert screen: each picked image scaled, in a chosen format and quality.
package ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import image.DecodeInput
import image.ImageFormat
import image.ResizeMode
import images.ImageRepository
import images.ImageToolViewModel
import images.appSettings
import settings.SettingsRepository
import java.io.IOException

class ResizeAndConvertViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The size asked for; 0 keeps the image's own. */
    var width by mutableIntStateOf(0)
    var height by mutableIntStateOf(0)

    /** The format the images are saved in; null keeps each image's own. */
    var imageFormat: ImageFormat? by mutableStateOf(null)

    /** 0..100, for the formats that take a quality. */
    var quality by mutableFloatStateOf(100f)

    // The name DecodeLambda's kind 26 (cancel the save) calls the save's job by.
    var savingJob by ::job

    /**
     * [input] scaled to the width and height (each 0 keeps the image's own): fitted inside them when the settings
     * keep the aspect ratio, else exactly; in the format and quality chosen.
     */
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val w = width.takeIf { it > 0 } ?: input.image.width
        val h = height.takeIf { it > 0 } ?: input.image.height
        val mode = if (settingsRepository.appSettings().keepAspect) ResizeMode.FIT else ResizeMode.DEFAULT
        val image = imageRepository.resize(input.image, w, h, mode) ?: throw IOException("Cannot resize to ${w}x$h")
        val format = imageFormat ?: input.imageInfo.imageFormat
        return input.copy(image = image, imageInfo = input.imageInfo.copy(image.width, image.height, quality, format))
    }
}
