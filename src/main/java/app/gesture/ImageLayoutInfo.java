/*
 * Holds a density, x and y offsets and a long size value as an ImageLayout; the IntRect goes to
 * p2.n_2.E0 with the density but is not stored.
 */
package app.gesture;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntRect;

public final class ImageLayoutInfo implements ImageLayout {
    public final Density density;
    public final float offsetX;
    public final float offsetY;
    public final long packedSize;

    public ImageLayoutInfo(Density density, float f, float f2, IntRect intRect, long j) {
        p2.n_2.E0(density, "density");
        p2.n_2.E0(intRect, "rect");
        this.density = density;
        this.offsetX = f;
        this.offsetY = f2;
        this.packedSize = j;
    }
}
