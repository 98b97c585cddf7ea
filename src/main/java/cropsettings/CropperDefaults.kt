// The image cropper's look: the colour around the image.
package cropsettings

import androidx.compose.ui.graphics.Color

class CropStyle(val backgroundColor: Color)

object CropperDefaults {
    fun style(backgroundColor: Color) = CropStyle(backgroundColor)
}
