/*
 * Holds one static icon built by p2.k.Z0 from TransparencyIcon.INSTANCE and returns its value,
 * cast to ImageVector, for any Icons.Filled receiver.
 */
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderTransparency {
    public static final g3.m_2 icon = p2.k.Z0(TransparencyIcon.INSTANCE);

    public static final ImageVector toFilledImageVector(Icons.Filled $this$Transparency) {
        p2.n_2.E0($this$Transparency, "<this>");
        return (ImageVector) icon.getValue();
    }
}
