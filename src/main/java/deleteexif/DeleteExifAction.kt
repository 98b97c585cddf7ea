// The delete EXIF tool's save as the save gate launches it: the view model's save, its outcome to the handler.
package deleteexif

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel

class DeleteExifAction(private val model: DeleteExifViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.saveAll())
}
