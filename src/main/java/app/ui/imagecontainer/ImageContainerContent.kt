/*
 * Shows the image preview centered in a box and reads renderState as the rendered bitmap, a
 * loading flag and a flag that suppresses the placeholder. While loading, the Loading indicator is
 * emitted after the preview, so it draws above it.
 */
package app.ui.imagecontainer

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.widget.Loading

@Composable
fun AnimatedContentScope.ImageContainerContent(
    modifier: Modifier,
    fullScreen: Boolean,
    initialBitmap: Bitmap?,
    suppressResultPlaceholder: Boolean,
    renderState: Triple<Bitmap?, Boolean, Boolean>
) {
    val stateRenderBitmap = renderState.first
    val stateIsLoading = renderState.second
    val stateSuppressPlaceholder = renderState.third

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.then(
                if (!fullScreen) Modifier.padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()) else Modifier
            ),
            contentAlignment = Alignment.Center
        ) {
            // When renderState sets this flag, the initial bitmap is shown instead of the rendered
            // one.
            if (stateSuppressPlaceholder) {
                ImagePreview(
                    bitmap = initialBitmap,
                    isUiBusy = stateIsLoading
                )
            } else {
                ImagePreview(
                    bitmap = stateRenderBitmap,
                    isUiBusy = stateIsLoading,
                    suppressResultPlaceholder = suppressResultPlaceholder
                )
                // The placeholder appears only when there is an initial bitmap, loading has
                // finished and no rendered bitmap exists.
                if (!suppressResultPlaceholder && !stateIsLoading && initialBitmap != null && stateRenderBitmap == null) {
                    PreviewPlaceholder()
                }
            }

            if (stateIsLoading) {
                Loading()
            }
        }
    }
}
