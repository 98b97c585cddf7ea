// The image stitching tool's save as the save gate launches it: the view model's save of the one stitched image, its outcome to the handler.
package stitching

import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel

class ImageStitchingAction(private val model: ImageStitchingViewModel, private val handler: (Any?) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler(model.save())
}
