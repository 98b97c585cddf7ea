// A regular pentagon, point up, stretched to its bounds.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

val PentagonShape: Shape = GenericShape { size, _ ->
    val xs = DoubleArray(5) { Math.cos(Math.toRadians(-90.0 + 72 * it)) }
    val ys = DoubleArray(5) { Math.sin(Math.toRadians(-90.0 + 72 * it)) }
    val minX = xs.min()
    val minY = ys.min()
    // The unit pentagon spans about 1.902 wide by 1.809 tall, so each axis is scaled on its own to
    // touch all four edges.
    val spanX = xs.max() - minX
    val spanY = ys.max() - minY
    for (i in 0 until 5) {
        val x = ((xs[i] - minX) / spanX).toFloat() * size.width
        val y = ((ys[i] - minY) / spanY).toFloat() * size.height
        if (i == 0) moveTo(x, y) else lineTo(x, y)
    }
    close()
}
