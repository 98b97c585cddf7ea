/*
 * Stores twelve track settings at construction and, when invoked during composition, forwards them
 * to SliderTrack. They are passed by position, so reordering either the arguments here or the
 * callee's parameters changes which value lands where.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

class SliderTrackLambda internal constructor(
    private val modifier: Modifier,
    private val width: Float,
    private val values: List<Float>,
    private val startValue: Float,
    private val endValue: Float,
    private val step: Float,
    private val enabled: Boolean,
    private val shape: SliderShape,
    private val showTicks: Boolean,
    private val brush: Brush,
    private val height: Float,
    private val rtl: Boolean
) {
    @Composable
    operator fun invoke() {
        SliderTrack(
            modifier, width, values, startValue, endValue, step,
            enabled, shape, showTicks, brush, height, rtl
        )
    }
}
