/*
 * Captures the label's layout arguments once and replays them to the SliderLabel composable each
 * time the instance is invoked during composition.
 */
package app.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SliderLabelLambda internal constructor(
    private val modifier: Modifier,
    private val width: Float,
    private val height: Float,
    private val shape: SliderShape,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        SliderLabel(modifier, width, height, shape, enabled)
    }
}
