// A six-pointed star: a triangle pointing up over one pointing down, filling its bounds.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

val DavidStarShape: Shape = GenericShape { size, _ ->
    val w = size.width
    val h = size.height
    moveTo(w / 2, 0f)
    lineTo(w, h * 3 / 4)
    lineTo(0f, h * 3 / 4)
    close()
    moveTo(w / 2, h)
    lineTo(0f, h / 4)
    lineTo(w, h / 4)
    close()
}
