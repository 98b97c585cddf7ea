/*
 * Sends the view model's bitmap to the repository's processing, passing it through awaitBitmap
 * first when auto-erase is on. The callback goes to processWithCallback, or is called directly
 * when there is nothing to process.
 */
package beldaRa

import image.DecodeInput
import image.ImageInfo
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel

suspend fun ProcessErasedBitmapCoroutine(
    viewModel: BeldaRaViewModel,
    callback: () -> Unit
) {
    // Records whether processWithCallback was reached, which decides if callback must be called
    // here instead.
    var processed = false
    viewModel.loadBitmap()?.let { bitmap ->
        (if (viewModel.useAutoErase) viewModel.imageRepository.awaitBitmap(bitmap) else bitmap)?.let {
            processed = true
            viewModel.isLoading = true
            viewModel.imageRepository.processWithCallback(
                data = DecodeInput(
                    it,
                    ImageInfo(
                        width = it.width,
                        height = it.height,
                        imageFormat = viewModel.imageFormat
                    ),
                    null
                ),
                callback = callback
            )
        }
    }
    // the callback is invoked directly when there was nothing to process
    if (!processed) callback()
    // Reset on every path, though isLoading is only set true when a bitmap was processed.
    viewModel.isLoading = false
}
