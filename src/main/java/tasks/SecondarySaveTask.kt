// The filters screen's save of its one image as its save gate launches it: the image with the filters, the outcome to the callback.
package tasks

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel
import kotlin.coroutines.Continuation

/** [completion] is the slot the callers fill with null: launch runs the task with its own continuation. */
class SecondarySaveTask(
    private val model: FilterViewModel,
    private val callback: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    // The picked list holds the one image.
    override suspend fun invoke(scope: CoroutineScope) = callback(model.saveAll())
}
