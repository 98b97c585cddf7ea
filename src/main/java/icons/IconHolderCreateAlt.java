/*
 * Holds one static icon built by p2.k.Z0 from CreateAltIcon.INSTANCE and returns its value, cast
 * to ImageVector, for an Icons.Rounded receiver.
 */
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderCreateAlt {
    public static final g3.m_2 icon = p2.k.Z0(CreateAltIcon.INSTANCE);

    public static final ImageVector toRoundedImageVector(Icons.Rounded $this$CreateAlt) {
        p2.n_2.E0($this$CreateAlt, "<this>");
        return (ImageVector) icon.getValue();
    }
}
