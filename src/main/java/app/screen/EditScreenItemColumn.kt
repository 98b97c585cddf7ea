/*
 * Renders one lazy-list item of the edit screen as a centred column: the result content once the
 * view model holds a current image, otherwise an optional hint and an add-image placeholder.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ads.DimensionValue
import app.ui.imagecontainer.ImagePlaceholder
import kotlin.reflect.KFunction0
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel

@Composable
internal fun LazyItemScope.EditScreenItemColumn(
    viewModel: SingleEditViewModel,
    showHint: Boolean,
    hintContent: @Composable () -> Unit,
    resultContent: @Composable () -> Unit,
    onAddImage: KFunction0<Unit>
) {
    Column(
        modifier = DimensionValue.conditional(
            modifier = Modifier
                .fillMaxSize(),
            condition = viewModel.currentImage() == null
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The hint needs both the flag and an empty view model, so it disappears as soon as an
        // image is loaded.
        if (showHint && viewModel.currentImage() == null) hintContent()
        if (viewModel.currentImage() != null) {
            resultContent()
        } else if (!viewModel.isLoading.value) {
            // The placeholder shows only with no image and no load in progress, so while loading
            // the column holds at most the hint.
            ImagePlaceholder.Content(
                onAddImage = onAddImage
            )
        }
    }
}
