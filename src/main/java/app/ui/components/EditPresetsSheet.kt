/*
 * Builds the presets-editing sheet by handing PresetsSheet a content slot, a title slot, a
 * visibility state and an actions slot. It also defines a selectable chip whose background and
 * content colors animate between selected and unselected values.
 */
package app.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import app.common.PresetsSheet
import app.ui.theme.LocalButtonStyle

@Composable
fun EditPresetsSheet(
    editPresetsState: MutableState<Boolean>,
    updatePresets: (String) -> Unit
) {
    // The button style is read once here, in composable scope, and captured by the actions slot.
    val buttonStyle = LocalButtonStyle.current
    // The same editPresetsState feeds both the content and visible.
    PresetsSheet(
        content = { PresetsSheetContent(editPresetsState) },
        title = PresetsSheetSlotLambda.slotContent,
        visible = editPresetsState,
        actions = { PresetsSheetActions(buttonStyle, updatePresets) }
    )
}

@Composable
fun Chip(
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The background animates to primary when selected and otherwise to secondaryContainer at 60%
    // alpha. The State itself, not its value, is handed to ChipContent.
    val state = animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.6f)
    )
    // Selected text uses onPrimary at once while content color animates to it, so only icons
    // fade.
    CompositionLocalProvider(
        LocalTextStyle provides MaterialTheme.typography.labelLarge.copy(
            color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold
        ),
        androidx.compose.material3.LocalContentColor provides animateColorAsState(
            targetValue = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
        ).value
    ) {
        ChipContent(selected, onClick, state, content)
    }
}
