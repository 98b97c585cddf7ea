/*
 * Holds the slider content arguments fixed at construction and, when invoked inside a composition,
 * passes them unchanged and in the same order to SliderContent.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SliderContentLambda internal constructor(
    private val content: (Float) -> Float,
    private val valueRange: ClosedRange<Float>,
    private val stepRange: ClosedRange<Float>,
    private val state: MutableState<Float>,
    private val fraction: Float
) {
    @Composable
    operator fun invoke() {
        SliderContent(content, valueRange, stepRange, state, fraction)
    }
}
