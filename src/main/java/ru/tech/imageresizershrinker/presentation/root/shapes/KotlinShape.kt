// The Kotlin logo: a square with a triangle cut from its right side, to the middle.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

val KotlinShape: Shape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    lineTo(size.width / 2, size.height / 2)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
    close()
}
