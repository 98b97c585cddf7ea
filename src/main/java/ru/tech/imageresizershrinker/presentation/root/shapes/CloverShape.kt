// A four-leaf clover: four ovals, one a quarter, and the middle between them.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape

val CloverShape: Shape = GenericShape { size, _ ->
    val w = size.width
    val h = size.height
    addOval(Rect(0f, 0f, w / 2, h / 2))
    addOval(Rect(w / 2, 0f, w, h / 2))
    addOval(Rect(0f, h / 2, w / 2, h))
    addOval(Rect(w / 2, h / 2, w, h))
    addRect(Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4))
}
