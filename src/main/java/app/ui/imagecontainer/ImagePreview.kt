// The pieces inside ImageContainerContent: the image itself and the placeholder shown when a tool produced no result.
package app.ui.imagecontainer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BrokenImage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * [bitmap] fitted to the space, dimmed while [isUiBusy]; nothing without a bitmap (ImageContainerContent draws
 * PreviewPlaceholder in its place unless [suppressResultPlaceholder]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImagePreview(bitmap: Bitmap?, isUiBusy: Boolean, suppressResultPlaceholder: Boolean = true) {
    if (bitmap != null) {
        Image(
            bitmap.asImageBitmap(), null,
            Modifier.padding(16.dp).alpha(if (isUiBusy) 0.5f else 1f),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun PreviewPlaceholder() {
    Icon(Icons.Rounded.BrokenImage, null, Modifier.size(96.dp), tint = MaterialTheme.colorScheme.outline)
}
