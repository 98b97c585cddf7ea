/*
 * Erases the view model's bitmap on the Default dispatcher, holding isErasing true until the
 * repository reports back through either callback.
 */
package beldaRa

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel

suspend fun BeldaRaLauncher(
    viewModel: BeldaRaViewModel,
    onSuccess: () -> Unit,
    onFailure: (Throwable) -> Unit
) = withContext(Dispatchers.Default) {
    // A null bitmap returns early, and neither callback runs.
    val bitmap = viewModel.loadBitmap() ?: return@withContext
    viewModel.isErasing = true
    viewModel.imageRepository.eraseBitmap(
        bitmap = bitmap,
        onSuccess = {
            viewModel.isErasing = false
            onSuccess()
        },
        onFailure = {
            viewModel.isErasing = false
            onFailure(it)
        }
    )
}
