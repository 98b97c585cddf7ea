// The app's clickable surface: an EnhancedButtonContent in the given colours, with or without a shadow.
package app.shaders

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import locals.LocalSettingsState

/**
 * Only the shadow depends on shadowEnabled; colours, border and content go to
 * EnhancedButtonContent unchanged.
 */
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    color: Color,
    contentColor: Color,
    borderColor: Color = MaterialTheme.colorScheme.outlineVariant,
    shadowEnabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // The same large shape outlines the shadow and is passed as the button shape, so the two
    // match.
    val shape = MaterialTheme.shapes.large
    // EnhancedButtonContent returns a composable that the trailing () calls at once; the
    // interaction source is remembered so it survives recomposition.
    EnhancedButtonContent(
        Modifier, { if (shadowEnabled) Modifier.shadow(2.dp, shape) else Modifier }, true, contentColor, color,
        LocalSettingsState.current, borderColor, shape, ButtonDefaults.ContentPadding,
        remember { MutableInteractionSource() }, content, onClick, LocalHapticFeedback.current
    )()
}
