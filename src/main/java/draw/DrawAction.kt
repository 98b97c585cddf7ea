// The draw tool's save as the save gate launches it: the view model's save, its outcome to the handler.
package draw

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel

class DrawAction(private val model: DrawViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.saveDrawing())
}
