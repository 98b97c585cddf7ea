// A Material 3 switch with an icon on its thumb (none when the icon is null).
package ui.widget

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Passes checked, enabled and colors straight to Material 3's Switch; a null onCheckedChange makes
 * it display only, for a row that toggles it.
 */
@Composable
fun IconSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    thumbIcon: ImageVector?,
    enabled: Boolean,
    colors: SwitchColors
) {
    // With no icon thumbContent is null and the plain thumb is drawn; otherwise the icon is sized
    // to SwitchDefaults.IconSize to fit the thumb, without a content description.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = thumbIcon?.let { { Icon(it, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize)) } },
        enabled = enabled,
        colors = colors
    )
}
