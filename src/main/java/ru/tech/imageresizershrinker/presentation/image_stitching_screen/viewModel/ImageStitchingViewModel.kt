// The view model of the image stitching screen: the picked images, in the order set, stitched into one image in a row or a column.
package ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.image.ImageRowLoader
import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsRepository

class ImageStitchingViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    /** In a row (side by side), else in a column. */
    var horizontal by mutableStateOf(false)

    /** Pixels between two images. */
    var spacing by mutableIntStateOf(0)

    /** Scales each image to the largest height (in a row) or width (in a column). */
    var fitToSize by mutableStateOf(false)

    /** Where a failed stitch goes; the screen sets it to its toast host. */
    var onError: (Throwable) -> Unit = {}

    // The names DispatchLambda calls the save's flag and job by.
    val isDone get() = done
    var processingJob by ::job
    var savingJob by ::job

    /** Takes the images to stitch (StitchingListEffect hands on two or more) and stitches them. */
    fun updateImages(list: List<Uri>) = updateUris(list, onError)

    /** Stitches the images again, after their order or an option changed. */
    fun stitch() {
        uris.value?.let { updateUris(it, onError) }
    }

    /** Moves the image at [from] to [to] and stitches again. */
    fun moveImage(from: Int, to: Int) {
        val list = uris.value?.toMutableList() ?: return
        list.add(to, list.removeAt(from))
        uris.value = list
        stitch()
    }

    /** The picked images stitched, as [ImageRowLoader] measures them; in the first image's ([input]'s) format. */
    override suspend fun transform(input: DecodeInput): DecodeInput {
        val (size, bitmaps) = ImageRowLoader(spacing, uris.value.orEmpty().map { it.toString() }, imageRepository, horizontal, fitToSize).load()
        val result = withContext(Dispatchers.Default) {
            Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).also { result ->
                val canvas = Canvas(result)
                val paint = Paint(Paint.FILTER_BITMAP_FLAG)
                var position = 0
                bitmaps.forEachIndexed { i, bitmap ->
                    // The size and step ImageRowLoader counts for the image.
                    val fit = fitToSize && (if (horizontal) bitmap.height != size.height else bitmap.width != size.width)
                    val aspectRatio = bitmap.width / bitmap.height.toFloat()
                    val width = if (!fit) bitmap.width else if (horizontal) (aspectRatio * size.height).toInt() else size.width
                    val height = if (!fit) bitmap.height else if (horizontal) size.height else (size.width / aspectRatio).toInt()
                    val left = if (horizontal) position else 0
                    val top = if (horizontal) 0 else position
                    canvas.drawBitmap(bitmap, null, Rect(left, top, left + width, top + height), paint)
                    position += ((if (horizontal) width else height) + (if (i != bitmaps.lastIndex) spacing else 0)).coerceAtLeast(1)
                }
            }
        }
        return DecodeInput(result, input.imageInfo.copy(width = result.width, height = result.height))
    }

    /**
     * Saves the images stitched as one image, named after the first, with the settings' prefix, suffix and folder;
     * gives null, or the failure.
     */
    suspend fun save(): Throwable? {
        _isSaving.value = true
        try {
            val first = uris.value?.firstOrNull() ?: return null
            val input = transform(imageRepository.loadImage(first))
            return imageRepository.saveWithSettings(input, first.toString()).exceptionOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return e
        } finally {
            _isSaving.value = false
            done.value = true
        }
    }
}
