// The resize and convert tool's save as the save gate launches it: the view model's save, its outcome to the handler.
package resizeconvert

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel

class ResizeConvertAction(private val model: ResizeAndConvertViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.saveAll())
}
