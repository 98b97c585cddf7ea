/*
 * Holds one static icon built by p2.k.Z0 from PaletteSwatchIcon.INSTANCE and returns its value,
 * cast to ImageVector, for any Icons.Rounded receiver.
 */
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderPaletteSwatch {
    public static final g3.m_2 icon = p2.k.Z0(PaletteSwatchIcon.INSTANCE);

    public static final ImageVector toRoundedImageVector(Icons.Rounded $this$PaletteSwatch) {
        p2.n_2.E0($this$PaletteSwatch, "<this>");
        return (ImageVector) icon.getValue();
    }
}
