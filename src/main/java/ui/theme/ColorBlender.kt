// Colour blends of the settings rows: one colour laid over another.
package ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

object ColorBlender {
    /** [color] laid over [base] at [fraction] (0 gives [base], 1 gives [color]). */
    fun blend(fraction: Float, color: Color, base: Color): Color = lerp(base, color, fraction)

    /**
     * [scheme]'s outline laid over [base] at [fraction], as the call with a default argument's mask gives it: bit 0 of
     * [defaults] set takes the default fraction, 0.3, as the switch rows' border has it.
     */
    fun blend(scheme: ColorScheme, fraction: Float, base: Color, defaults: Int): Color =
        blend(if (defaults and 1 != 0) 0.3f else fraction, scheme.outline, base)
}
