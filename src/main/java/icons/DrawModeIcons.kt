// Placeholder art for the draw modes' and shapes' icons (the holders' FreeDrawIcon, HighlighterIcon, LaserIcon, EraserIcon,
// LineArrowIcon, SquareIcon, and the choices that have no holder): one solid shape each.
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** A 24-unit icon of one polygon through [points] (x, y pairs), filled in [color]. */
internal fun placeholder(name: String, color: Long, vararg points: Float): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color(color))) {
            moveTo(points[0], points[1])
            for (i in 2 until points.size step 2) lineTo(points[i], points[i + 1])
            close()
        }
    }.build()

/** A blue triangle. */
class FreeDrawIcon : () -> ImageVector {
    override fun invoke() = placeholder("FreeDraw", 0xFF1E88E5, 12f, 3f, 21f, 20f, 3f, 20f)

    companion object {
        @JvmField
        val INSTANCE = FreeDrawIcon()
    }
}

/** A yellow wide bar. */
class HighlighterIcon : () -> ImageVector {
    override fun invoke() = placeholder("Highlighter", 0xFFFDD835, 2f, 8f, 22f, 8f, 22f, 16f, 2f, 16f)

    companion object {
        @JvmField
        val INSTANCE = HighlighterIcon()
    }
}

/** A magenta diamond. */
class LaserIcon : () -> ImageVector {
    override fun invoke() = placeholder("Laser", 0xFFD81B60, 12f, 2f, 22f, 12f, 12f, 22f, 2f, 12f)

    companion object {
        @JvmField
        val INSTANCE = LaserIcon()
    }
}

/** A grey square. */
class EraserIcon : () -> ImageVector {
    override fun invoke() = placeholder("Eraser", 0xFF757575, 4f, 4f, 20f, 4f, 20f, 20f, 4f, 20f)

    companion object {
        @JvmField
        val INSTANCE = EraserIcon()
    }
}

/** A navy slanted bar. */
val PenIcon by lazy { placeholder("Pen", 0xFF283593, 4f, 18f, 16f, 4f, 20f, 8f, 8f, 22f) }

/** A teal thin diagonal. */
val LineIcon by lazy { placeholder("Line", 0xFF00897B, 3f, 19f, 19f, 3f, 21f, 5f, 5f, 21f) }

/** An orange arrow. */
class LineArrowIcon : () -> ImageVector {
    override fun invoke() = placeholder("LineArrow", 0xFFF4511E, 2f, 10f, 14f, 10f, 14f, 4f, 22f, 12f, 14f, 20f, 14f, 14f, 2f, 14f)

    companion object {
        @JvmField
        val INSTANCE = LineArrowIcon()
    }
}

/** A purple wide rectangle. */
val RectangleIcon by lazy { placeholder("Rectangle", 0xFF8E24AA, 2f, 6f, 22f, 6f, 22f, 18f, 2f, 18f) }

/** A green square. */
class SquareIcon : () -> ImageVector {
    override fun invoke() = placeholder("Square", 0xFF43A047, 5f, 5f, 19f, 5f, 19f, 19f, 5f, 19f)

    companion object {
        @JvmField
        val INSTANCE = SquareIcon()
    }
}

/** A brown octagon. */
val CircleIcon by lazy { placeholder("Circle", 0xFF6D4C41, 8f, 3f, 16f, 3f, 21f, 8f, 21f, 16f, 16f, 21f, 8f, 21f, 3f, 16f, 3f, 8f) }

/** A cyan cross. */
val MosaicIcon by lazy { placeholder("Mosaic", 0xFF00ACC1, 9f, 3f, 15f, 3f, 15f, 9f, 21f, 9f, 21f, 15f, 15f, 15f, 15f, 21f, 9f, 21f, 9f, 15f, 3f, 15f, 3f, 9f, 9f, 9f) }

/** A light grey hexagon. */
val BlurIcon by lazy { placeholder("Blur", 0xFFB0BEC5, 12f, 2f, 21f, 7f, 21f, 17f, 12f, 22f, 3f, 17f, 3f, 7f) }
