/*
 * Captures the arguments for CheckeredColorfulSlider so the composable can be stored and invoked
 * later without parameters.
 */
package colorpicker.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

class SliderContentLambda(private val modifier: Modifier, private val height: Float, private val interactionSource: ClosedFloatingPointRange<Float>, private val onValueChange: (Float) -> Unit, private val brush: Brush, private val enabled: Boolean, private val strokeWidth: Dp) {
    /**
     * Forwards every captured value unchanged, in constructor order.
     */
    @Composable
    operator fun invoke(): Unit = CheckeredColorfulSlider(modifier, height, interactionSource, onValueChange, brush, enabled, strokeWidth)
}
