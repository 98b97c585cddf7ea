/*
 * Composable that passes each of its parameters by name to PreferenceRow, unchanged.
 */
package ui.preference

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun PreferenceRowContent(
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
	// Named arguments keep each value bound to its matching parameter; a null content or onClick
	// is passed through as null.
	PreferenceRow(
		modifier = modifier,
		title = title,
		enabled = enabled,
		subtitle = subtitle,
		elevation = elevation,
		checked = checked,
		clickable = clickable,
		containerColor = containerColor,
		contentColor = contentColor,
		shape = shape,
		content = content,
		contentModifier = contentModifier,
		isSelected = isSelected,
		onClick = onClick
	)
}
