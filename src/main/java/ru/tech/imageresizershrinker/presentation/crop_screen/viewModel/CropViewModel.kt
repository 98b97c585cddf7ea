// The view model of the crop screen: the picked image cut to the crop frame, and to a shape when one is chosen; saved or
// shared.
package ru.tech.imageresizershrinker.presentation.crop_screen.viewModel

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import app.graphics.ShapeImageDrawer
import app.style.ShapeStyle
import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import settings.SettingsRepository
import kotlin.math.roundToInt

class CropViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** The crop frame, left/top/right/bottom in 0..1 of the image's width and height; the cropper moves it. */
    val frame = mutableStateOf(Rect(0f, 0f, 1f, 1f))

    /** The ratio (width / height) the frame keeps; null leaves it free. */
    var aspectRatio: Float? by mutableStateOf(null)

    /** The shape the cropped image is cut to; null keeps the rectangle. */
    var shape: Shape? by mutableStateOf(null)

    /** Opens the share sheet with the crop of the image shown, then calls [onComplete]; a failure goes to [onError]. */
    fun shareBitmap(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        val shown = uri.value ?: return
        viewModelScope.launch {
            isLoading = true
            try {
                imageRepository.shareUris(listOf(imageRepository.cacheImage(transform(imageRepository.loadImage(shown)))))
                onComplete()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            } finally {
                isLoading = false
            }
        }
    }

    /** The part of [input] under the frame (of [aspectRatio] exactly when one is chosen), cut to [shape]. */
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val image = input.image
        val rect = frame.value
        val left = (rect.left * image.width).roundToInt().coerceIn(0, image.width - 1)
        val top = (rect.top * image.height).roundToInt().coerceIn(0, image.height - 1)
        val width = (rect.width * image.width).roundToInt().coerceIn(1, image.width - left)
        val height = aspectRatio?.let { (width / it).roundToInt() } ?: (rect.height * image.height).roundToInt()
        val cropped = Bitmap.createBitmap(image, left, top, width, height.coerceIn(1, image.height - top))
            .copy(Bitmap.Config.ARGB_8888, true)
        shape?.let {
            ShapeImageDrawer().drawShaped(
                Rect(0f, 0f, cropped.width.toFloat(), cropped.height.toFloat()), cropped.asImageBitmap(),
                Density(imageRepository.context), LayoutDirection.Ltr, ShapeStyle(it)
            )
        }
        return input.copy(image = cropped, imageInfo = input.imageInfo.copy(cropped.width, cropped.height))
    }
}
