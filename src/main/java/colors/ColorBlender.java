// Colour blends: the theme blend's mix of two colours.
package colors;

import androidx.core.graphics.ColorUtils;

public final class ColorBlender {
    private ColorBlender() {
    }

    /** [first] and [second] (ARGB) mixed, [ratio] of the way from [first] to [second]. */
    public static int mix(float ratio, int first, int second) {
        return ColorUtils.blendARGB(first, second, ratio);
    }
}
