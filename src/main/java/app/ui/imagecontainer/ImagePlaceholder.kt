// The placeholder a tool screen shows before an image is picked: tapping it adds one.
package app.ui.imagecontainer

import androidx.compose.runtime.Composable
import app.screen.TransparentSurfaceContent

object ImagePlaceholder {
    @Composable
    fun Content(onAddImage: () -> Unit) {
        TransparentSurfaceContent(onClick = onAddImage)
    }
}
