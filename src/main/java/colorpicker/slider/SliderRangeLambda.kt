/*
 * Captures modifier, sizes, thickness and the range callback so that SliderRange can be stored and
 * invoked later without arguments.
 */
package colorpicker.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class SliderRangeLambda(private val modifier: Modifier, private val minSize: Dp, private val maxSize: Dp, private val thickness: Dp, private val onValueChange: (OpenEndRange<Float>) -> Unit) {
    @Composable
    operator fun invoke(): Unit = SliderRange(modifier, minSize, maxSize, thickness, onValueChange)
}
