// The single edit tool's save as the save gate launches it: the view model's save, its outcome to the handler.
package singleedit

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel

class SingleEditAction(private val model: SingleEditViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.saveAll())
}
