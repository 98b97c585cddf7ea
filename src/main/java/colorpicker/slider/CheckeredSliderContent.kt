/*
 * Draws a horizontal colour slider for use inside a BoxWithConstraints, with an optional checkered
 * backdrop behind its track. It builds the slider's full colour set from the supplied brush and
 * theme defaults, deriving several colours from earlier ones. User changes are rounded to two
 * decimals before onValueChange sees them.
 */
package colorpicker.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import checker.CheckerboardDrawer
import kotlin.math.roundToInt
import slidercore.ColorSlider
import app.slider.SliderColorHolder
import app.slider.SliderColors
import sliderdefaults.activeTickColor
import sliderdefaults.activeTrackColor
import sliderdefaults.disabledThumbColor
import sliderdefaults.inactiveTickColor
import sliderdefaults.inactiveTrackColor
import sliderdefaults.thumbColor

class CheckeredSliderContent(
    private val showChecker: Boolean,
    private val height: Dp,
    private val brush: Brush,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val interactionSource: ClosedFloatingPointRange<Float>
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        if (this.showChecker) {
            // The backdrop spans the scope's full width and is one dp shorter than the slider
            // height. It is drawn before the slider so that it sits underneath it.
            val checkerModifier = Modifier.width(scope.maxWidth).height(height - 1.dp)
            // Checkered background behind the track, clipped to a circle shape
            Box(
                checkerModifier.clip(CircleShape)
                    .then(checkerModifier.drawWithCache(CheckerboardDrawer(DpSize.Unspecified, 0)))
            )
        }
        // The active track is painted with the caller's brush, not a solid colour.
        val activeTrack = SliderColorHolder(brush = brush)
        // The thumb is fully transparent, so only the track and checker show.
        val thumb = SliderColorHolder(color = Color.Transparent)
        val activeTick = SliderColorHolder(color = MaterialTheme.colorScheme.inverseSurface)
        val thumbDefault = SliderColorHolder(color = thumbColor())
        val activeTrackDefault = SliderColorHolder(color = activeTrackColor())
        // The disabled active track is the default active track colour at 12% alpha.
        val disabledActiveTrack = SliderColorHolder(color = activeTrackDefault.color.copy(alpha = 0.12f))
        // These holders are derived from earlier holders, so they must be built after activeTrack,
        // inactiveTrack and disabledActiveTrack.
        val inactiveTrack = SliderColorHolder(color = inactiveTrackColor(activeTrack))
        val activeTickHolder = SliderColorHolder(color = activeTickColor(activeTrack))
        val inactiveTickHolder = SliderColorHolder(color = inactiveTickColor(inactiveTrack))
        val disabledThumb = SliderColorHolder(color = disabledThumbColor(disabledActiveTrack))
        // The arguments are positional, so their order must match the SliderColors parameter
        // order.
        val colors = SliderColors(
            activeTick,
            thumbDefault,
            activeTrack,
            activeTrackDefault,
            thumb,
            disabledActiveTrack,
            inactiveTrack,
            activeTickHolder,
            inactiveTickHolder,
            disabledThumb
        )
        ColorSlider(
            value = value,
            onValueChange = { onValueChange((it * 100f).roundToInt() / 100f) },
            modifier = Modifier,
            interactionSource = interactionSource,
            height = height,
            thumbRadius = 12.dp,
            colors = colors,
            isVertical = false,
            drawValues = true
        )
    }
}
