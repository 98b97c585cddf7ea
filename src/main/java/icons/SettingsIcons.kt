// Placeholder art for the settings rows' icons (the holders' PrefixIcon and NumericIcon): one solid shape each.
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** A 24-unit icon of one polygon through [points] (x, y pairs), filled in [color]. */
private fun placeholder(name: String, color: Long, vararg points: Float): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color(color))) {
            moveTo(points[0], points[1])
            for (i in 2 until points.size step 2) lineTo(points[i], points[i + 1])
            close()
        }
    }.build()

/** A green arrow head pointing right (the file name's prefix). */
class PrefixIcon : () -> ImageVector {
    override fun invoke() = placeholder("Prefix", 0xFF43A047, 4f, 4f, 20f, 12f, 4f, 20f, 9f, 12f)

    companion object {
        @JvmField
        val INSTANCE = PrefixIcon()
    }
}

/** A purple hexagon (a list of numbers). */
class NumericIcon : () -> ImageVector {
    override fun invoke() = placeholder("Numeric", 0xFF8E24AA, 12f, 2f, 21f, 7f, 21f, 17f, 12f, 22f, 3f, 17f, 3f, 7f)

    companion object {
        @JvmField
        val INSTANCE = NumericIcon()
    }
}
