/*
 * Saves the view model's bitmap on the Default dispatcher. It encodes the bitmap in the chosen
 * image format and wraps the encoded data, the size and the uri string in an ImageSaveTarget. It
 * then passes the repository's save result, which honours keepExif, to callback, with isLoading
 * held true throughout.
 */
package beldaRa

import image.DecodeInput
import image.ImageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel
import saving.ImageSaveTarget

suspend fun SaveErasedLauncher(
    viewModel: BeldaRaViewModel,
    callback: (Any?) -> Unit
) = withContext(Dispatchers.Default) {
    viewModel.isLoading = true
    // Without a bitmap, loading is reset and callback never runs.
    val bitmap = viewModel.loadBitmap() ?: run {
        viewModel.isLoading = false
        return@withContext
    }
    val result = viewModel.imageRepository.save(
        ImageSaveTarget(
            ImageInfo(
                height = bitmap.height,
                width = bitmap.width,
                imageFormat = viewModel.imageFormat
            ),
            viewModel.uri.toString(),
            null,
            null,
            viewModel.imageRepository.encode(
                DecodeInput(
                    bitmap,
                    ImageInfo(
                        bitmap.width,
                        bitmap.height,
                        imageFormat = viewModel.imageFormat
                    ),
                    null
                )
            )
        ),
        viewModel.keepExif
    )
    callback(result)
    viewModel.isLoading = false
}
