// A tool's image area: the image (or the original while held), the loading overlay, with a fade between images.
package preview

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.imagecontainer.ContentTransitions
import app.ui.imagecontainer.ImageContainerContent

/**
 * Shows [bitmap], or [originalBitmap] while [showOriginal], with a Loading overlay while [isLoading].
 * [isPortrait]: the tool's buttons sit below the image, so it needs no room for the navigation bar.
 * [suppressResultPlaceholder] hides the "no result" placeholder when an original exists but [bitmap] is null.
 */
@Composable
fun ImageContainer(
    modifier: Modifier,
    isPortrait: Boolean,
    showOriginal: Boolean,
    bitmap: Bitmap?,
    originalBitmap: Bitmap?,
    isLoading: Boolean,
    suppressResultPlaceholder: Boolean
) {
    AnimatedContent(
        targetState = Triple(bitmap, isLoading, showOriginal),
        transitionSpec = ContentTransitions.fadeTransition as AnimatedContentTransitionScope<Triple<Bitmap?, Boolean, Boolean>>.() -> ContentTransform,
        label = "image"
    ) { renderState ->
        ImageContainerContent(modifier, isPortrait, originalBitmap, suppressResultPlaceholder, renderState)
    }
}
