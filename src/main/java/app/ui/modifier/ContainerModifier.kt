// The card look of the app's containers: clipped to a shape, filled with a colour, its content padded.
package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.container(shape: Shape, color: Color, padding: Dp): Modifier =
    clip(shape).background(color, shape).padding(padding)
