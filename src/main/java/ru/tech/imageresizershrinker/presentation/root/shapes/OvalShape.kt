// An oval filling its bounds.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape

/**
 * The oval's bounding box is the whole size, so a square size gives a circle.
 */
val OvalShape: Shape = GenericShape { size, _ ->
    addOval(Rect(0f, 0f, size.width, size.height))
}
