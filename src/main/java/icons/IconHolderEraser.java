/*
 * Builds an ImageVector from EraserIcon.INSTANCE on the first getValue, reuses it afterwards, and
 * returns it for an Icons.Rounded receiver.
 */
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class IconHolderEraser {
    public static final Lazy<ImageVector> icon = LazyKt.lazy(EraserIcon.INSTANCE);

    public static final ImageVector toRoundedImageVector(Icons.Rounded $this$Eraser) {
        // Throws if the receiver is null; the receiver is not read again.
        Intrinsics.checkNotNullParameter($this$Eraser, "<this>");
        return (ImageVector) icon.getValue();
    }
}
