// Placeholder art for the draw modes' icons (the holders' FreeDrawIcon, HighlighterIcon, LaserIcon, EraserIcon): one solid shape each.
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
