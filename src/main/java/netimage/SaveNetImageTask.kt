// The load from URL screen's save as its save gate launches it: the image behind the link saved, its outcome to the callback.
package netimage

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel
import kotlin.coroutines.Continuation

/** [completion] is the slot the callers fill with null: launch runs the task with its own continuation. */
class SaveNetImageTask(
    private val model: LoadNetImageViewModel,
    private val link: String,
    private val callback: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /** Loads [link] through the app's Coil loader and saves it in its own format with the settings' file-name pieces. */
    override suspend fun invoke(scope: CoroutineScope) {
        model._isSaving.value = true
        try {
            val input = model.imageRepository.loadImage(Uri.parse(link))
            callback(model.imageRepository.saveWithSettings(input, link))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            callback(e)
        } finally {
            model._isSaving.value = false
        }
    }
}
