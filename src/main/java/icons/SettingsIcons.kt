// Placeholder art for the settings rows' icons (the holders' PrefixIcon and NumericIcon): one solid shape each (DrawModeIcons.kt's placeholder).
package icons

import androidx.compose.ui.graphics.vector.ImageVector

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
