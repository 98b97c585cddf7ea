/*
 * Builds a mask from the given bitmap while isMaskLoading is true, then stores that mask as both
 * the mask state and the result state.
 */
package beldaRa

import android.graphics.Bitmap
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel

suspend fun EraseMaskCoroutine(
    viewModel: BeldaRaViewModel,
    bitmap: Bitmap
) {
    viewModel.isMaskLoading = true
    viewModel._maskState.value = viewModel.imageRepository.processMask(bitmap)
    viewModel._resultBitmapState.value = viewModel._maskState.value
    viewModel.isMaskLoading = false
}
