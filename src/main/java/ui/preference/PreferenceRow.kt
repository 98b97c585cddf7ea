// A settings row: a title, a subtitle and an end slot on a surface; when clickable, a tap gives onClick the flipped checked state.
package ui.preference

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * checked is owned by the caller, and onClick receives its flipped value; content fills the end
 * slot, for example a switch.
 */
@Composable
fun PreferenceRow(
    modifier: Modifier,
    title: String,
    enabled: Boolean,
    subtitle: String?,
    elevation: Float,
    checked: Boolean,
    clickable: Boolean,
    containerColor: Color,
    contentColor: Color?,
    shape: Shape,
    content: @Composable (() -> Unit)?,
    contentModifier: Modifier,
    isSelected: Boolean,
    onClick: ((Boolean) -> Unit)?
) {
    // A selected row takes the theme's secondaryContainer, overriding containerColor.
    val container = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else containerColor
    // A null contentColor falls back to contentColorFor the chosen container, so text matches it;
    // tonalElevation of 2 gives a 2.dp tint.
    Surface(
        modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        shape = shape,
        color = container,
        contentColor = contentColor ?: contentColorFor(container),
        tonalElevation = elevation.dp
    ) {
        // contentModifier comes before the width and toggle modifiers; the row toggles only when
        // clickable is true and onClick is set, otherwise it takes no taps and content may handle
        // its own.
        Row(
            contentModifier.fillMaxWidth()
                .then(if (clickable && onClick != null) Modifier.toggleable(checked, enabled, Role.Switch, onClick) else Modifier)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // A null subtitle drops the second line; the subtitle shows in the surface's
                // content colour at 70% alpha.
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = LocalContentColor.current.copy(alpha = 0.7f)) }
            }
            // A null content leaves no end slot, and the weighted column then takes the full
            // width.
            content?.invoke()
        }
    }
}
