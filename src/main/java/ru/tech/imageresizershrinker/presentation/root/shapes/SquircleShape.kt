// A squircle (the superellipse |x|^4 + |y|^4 = 1) filling its bounds.
package ru.tech.imageresizershrinker.presentation.root.shapes

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.graphics.Shape

val SquircleShape: Shape = GenericShape { size, _ ->
    val steps = 64
    for (i in 0 until steps) {
        val t = 2 * Math.PI * i / steps
        val c = Math.cos(t)
        val s = Math.sin(t)
        // The signed square roots of cos and sin put each point on |x|^4+|y|^4=1, as c²+s²=1; at
        // i=8, c≈0.707 gives x≈(1+0.841)/2≈0.92 of the width.
        val x = (1 + Math.signum(c) * Math.sqrt(Math.abs(c))).toFloat() * size.width / 2
        val y = (1 + Math.signum(s) * Math.sqrt(Math.abs(s))).toFloat() * size.height / 2
        if (i == 0) moveTo(x, y) else lineTo(x, y)
    }
    close()
}
