// Colour blends of the settings rows: one colour laid over another.
package ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

object ColorBlender {
    /** [color] laid over [base] at [fraction] (0 gives [base], 1 gives [color]). */
    fun blend(fraction: Float, color: Color, base: Color): Color = lerp(base, color, fraction)
}
