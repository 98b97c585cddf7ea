/*
 * Bundles the tab indicator's padding, tick, thumb size, label, orientation, border and modifier
 * settings at construction, then hands all twelve to TabIndicator in a fixed positional order
 * whenever the instance is invoked inside a composition.
 */
package app.slider

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TabIndicatorLambda internal constructor(
    private val enabled: Boolean,
    private val startPadding: Float,
    private val endPadding: Float,
    private val topPadding: Float,
    private val ticks: List<Float>,
    private val shape: SliderShape,
    private val thumbWidth: Float,
    private val thumbHeight: Float,
    private val showLabel: Boolean,
    private val vertical: Boolean,
    private val border: BorderStroke,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        TabIndicator(
            enabled, startPadding, endPadding, topPadding, ticks,
            shape, thumbWidth, thumbHeight, showLabel, vertical,
            border, modifier
        )
    }
}
