/*
 * Draws an outlined button whose colors fade between the given colors and dimmed theme colors
 * whenever enabled changes, and which gives haptic feedback before each click. All styling,
 * content and callbacks arrive through the constructor. Invoking the object composes a Box that
 * holds the button and, only when disabled, a layer on top of it. Border width comes from
 * settingsState, and border color comes from borderColor.
 */
package app.shaders

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import settings.SettingsState

class EnhancedButtonContent(
    private val modifier: Modifier,
    private val shadowModifier: @Composable () -> Modifier,
    private val enabled: Boolean,
    private val contentColor: Color,
    private val containerColor: Color,
    private val settingsState: SettingsState,
    private val borderColor: Color,
    private val shape: Shape,
    private val contentPadding: PaddingValues,
    private val interactionSource: MutableInteractionSource,
    private val content: @Composable RowScope.() -> Unit,
    private val onClick: () -> Unit,
    private val haptics: HapticFeedback,
) {
    @Composable
    operator fun invoke() {
        Box {
            // shadowModifier is evaluated during composition and chained after the caller's
            // modifier, so the shadow and sizing apply only to the button, not to the overlay.
            val buttonModifier = modifier.then(shadowModifier())
            // When disabled, content uses onSurface at 38% alpha and the container (below) uses
            // 12%. The colors animate from the previous value instead of jumping.
            val animatedContentColor = animateColorAsState(
                if (enabled) contentColor
                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            )
            val animatedContainerColor = animateColorAsState(
                if (enabled) containerColor
                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
            )
            // The button is always created with enabled = true, so its own disabled styling never
            // applies and the dimmed look comes only from the animated colors. A click performs
            // LongPress feedback first, then calls onClick.
            OutlinedButton(
                onClick = {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                },
                modifier = buttonModifier,
                enabled = true,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = animatedContainerColor.value,
                    contentColor = animatedContentColor.value
                ),
                border = BorderStroke(settingsState.borderWidth, borderColor),
                contentPadding = contentPadding,
                interactionSource = interactionSource,
                content = content,
            )
            // matchParentSize sizes the overlay to the Box, whose size comes from the button.
            // Because it is composed after the button, it draws on top and receives touches before
            // the button does.
            if (!enabled) {
                // Covers the disabled button with a transparent surface
                Surface(
                    modifier = Modifier.matchParentSize(),
                    color = Color.Transparent
                ) {}
            }
        }
    }
}
