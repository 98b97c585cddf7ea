// The dynamic theme: a seed colour that a tool takes from the image it shows, and that ActivityContent paints with.
package theme

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Stable
class DynamicThemeState {
    /** The colour the scheme's primary colours follow, or null for the platform's scheme. */
    var seedColor: Color? by mutableStateOf(null)

    /** Takes the seed colour from [bitmap]: its average colour. */
    fun updateColorByImage(bitmap: Bitmap) {
        // Scaling to one pixel averages the image's colours.
        seedColor = Color(Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0)).copy(alpha = 1f)
    }
}

val LocalDynamicThemeState = staticCompositionLocalOf { DynamicThemeState() }
