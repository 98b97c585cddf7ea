// An octagon with its corners cut at 1 - 1/sqrt(2) of each side, filling its bounds.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

val OctagonShape: Shape = GenericShape { size, _ ->
    val cut = (1 - 1 / Math.sqrt(2.0)).toFloat()
    val w = size.width
    val h = size.height
    moveTo(cut * w, 0f)
    lineTo((1 - cut) * w, 0f)
    lineTo(w, cut * h)
    lineTo(w, (1 - cut) * h)
    lineTo((1 - cut) * w, h)
    lineTo(cut * w, h)
    lineTo(0f, (1 - cut) * h)
    lineTo(0f, cut * h)
    close()
}
