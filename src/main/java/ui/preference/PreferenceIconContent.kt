/*
 * Draws an icon with 16 dp of end padding and no content description, so accessibility services
 * treat it as decorative.
 */
package ui.preference

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

@Composable
fun PreferenceIconContent(
	icon: ImageVector
) {
	Icon(
		imageVector = icon,
		contentDescription = null,
		modifier = Modifier.padding(end = 16.dp)
	)
}
