// A stand-in for the Compose cropper library's defaults (not served here): the cropper's look, the colour around the image.
package cropsettings

import androidx.compose.ui.graphics.Color

class CropStyle(val backgroundColor: Color)

object CropperDefaults {
    fun style(backgroundColor: Color) = CropStyle(backgroundColor)
}
