/*
 * Builds switch colors from the theme's color scheme and the given content color, then draws an
 * IconSwitch that shows a check icon only while checked.
 */
package ui.preference

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import ui.theme.ColorBlender
import ui.widget.IconSwitch

@Composable
fun PreferenceSwitchContent(
    checked: Boolean,
    contentColor: Color,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean
) {
    // A null icon leaves the thumb without an icon when unchecked.
    val icon = if (checked) Icons.Rounded.Check else null
    val scheme = MaterialTheme.colorScheme
    // Border and unchecked thumb use the same blend of outline and content color, with the 0.3f
    // ratio read by ColorBlender.
    val borderColor = ColorBlender.blend(0.3f, scheme.outline, contentColor)
    val thumbColor = ColorBlender.blend(0.3f, scheme.outline, contentColor)
    // Compositing 12% onSurface over surface gives an opaque color, so the disabled thumb hides
    // what lies beneath it.
    val disabledThumbColor = scheme.onSurface.copy(alpha = 0.12f).compositeOver(scheme.surface)
    // Colors not named here keep their SwitchDefaults values; the unchecked track takes the
    // content color itself.
    val colors = SwitchDefaults.colors(
        checkedIconColor = scheme.primary,
        uncheckedThumbColor = thumbColor,
        uncheckedTrackColor = contentColor,
        uncheckedBorderColor = borderColor,
        disabledUncheckedThumbColor = disabledThumbColor
    )
    IconSwitch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbIcon = icon,
        enabled = enabled,
        colors = colors
    )
}
