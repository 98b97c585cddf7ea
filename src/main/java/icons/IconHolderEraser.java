package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderEraser {
    public static final g3.m_2 icon = p2.k.Z0(EraserIcon.INSTANCE);

    /**
     * The receiver is only checked; calls return the same stored icon.
     */
    public static final ImageVector toRoundedImageVector(Icons.Rounded $this$Eraser) {
        p2.n_2.E0($this$Eraser, "<this>");
        return (ImageVector) icon.getValue();
    }
}
