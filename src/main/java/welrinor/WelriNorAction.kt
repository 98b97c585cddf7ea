// The bytes resize tool's save as the save gate launches it: the view model's save, its outcome to the handler.
package welrinor

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel

class WelriNorAction(private val model: WelriNorViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.saveAll())
}
