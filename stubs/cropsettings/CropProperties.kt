// A stand-in for the Compose cropper library's crop properties (not served here): the frame (as fractions of the
// image), the ratio it keeps, and whether it moves.
package cropsettings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

/**
 * [frame] holds the crop frame, left/top/right/bottom in 0..1 of the image's width and height; the cropper writes
 * it. [aspectRatio] (width / height in pixels) is kept while the frame is resized; null leaves it free. The frame
 * can be moved only while [isEnabled].
 */
data class CropProperties(
    val frame: MutableState<Rect>,
    val aspectRatio: Float? = null,
    val isEnabled: Boolean = true
)
