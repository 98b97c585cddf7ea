package icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IconHolderLineArrow {
    /**
     * Holds LineArrowIcon's vector, built lazily on first use.
     */
    public static final Lazy<ImageVector> icon = LazyKt.lazy(LineArrowIcon.INSTANCE);
}
