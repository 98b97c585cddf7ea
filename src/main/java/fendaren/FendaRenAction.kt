// The limits resize tool's save as the save gate launches it: the view model's save, its outcome to the handler.
package fendaren

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel

class FendaRenAction(private val model: FendaRenViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.saveAll())
}
