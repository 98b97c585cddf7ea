// A settings row with an icon, a title, a subtitle and a switch; the whole row toggles it.
package ui.preference

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * The caller owns checked: a tap reports the flipped value through onCheckedChange, and the row
 * shows whatever checked is passed back on the next composition.
 */
@Composable
fun ExifSwitch(
    modifier: Modifier,
    title: String,
    enabled: Boolean,
    subtitle: String,
    checked: Boolean,
    containerColor: Color,
    shape: Shape,
    startIcon: ImageVector,
    onCheckedChange: (Boolean) -> Unit
) {
    // The padding sits outside the surface, so it spaces rows apart without taking the container
    // colour, which the shape clips.
    Surface(modifier.padding(horizontal = 16.dp, vertical = 4.dp), shape = shape, color = containerColor) {
        // toggleable with Role.Switch makes the whole row one switch for taps and accessibility,
        // passing !checked to onCheckedChange; enabled false blocks it.
        Row(
            Modifier.fillMaxWidth()
                .toggleable(checked, enabled, Role.Switch, onCheckedChange)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description; the title is what the row announces.
            Icon(startIcon, null, Modifier.padding(end = 16.dp))
            // weight(1f) gives the text the width left after the icon and the switch, so a long
            // title wraps instead of pushing the switch off the row.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
            // A null onCheckedChange makes the switch display only, so taps reach the row's
            // toggleable instead of the switch.
            Switch(checked = checked, onCheckedChange = null, enabled = enabled)
        }
    }
}
