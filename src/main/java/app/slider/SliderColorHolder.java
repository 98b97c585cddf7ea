/*
 * Holds one slider color as a packed Compose color with an optional brush, and hands out the brush
 * when one is set or else a SolidColor built from the color. equals, hashCode and toString use
 * only color and brush; the SolidColor is derived from the color, so it adds nothing to equality.
 */
package app.slider;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;

import support.KotlinSupport;

public final class SliderColorHolder {
    public final Brush brush;
    public final long color;
    public final SolidColor solidColor;

    // Bit 1 of mask falls back to an unspecified color, bit 2 drops the brush.
    public SliderColorHolder(long color, Brush brush, int mask) {
        // Example: mask 3 ignores both arguments, giving an unspecified color and no brush, so
        // getBrush returns a SolidColor of the unspecified color.
        if ((mask & 1) != 0) {
            color = Color.Companion.getUnspecified_0d7_KjU();
        }
        Brush brush1 = (mask & 2) != 0 ? null : brush;
        this.color = color;
        this.brush = brush1;
        this.solidColor = new SolidColor(color, null);
    }

    public final Brush getBrush() {
        Brush brush = this.brush;
        return brush == null ? this.solidColor : brush;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SliderColorHolder)) {
            return false;
        }
        SliderColorHolder sliderColorHolder = (SliderColorHolder) o;
        return Color.equals_impl0(this.color, sliderColorHolder.color) && KotlinSupport.areEqual(this.brush, sliderColorHolder.brush);
    }

    @Override
    public final int hashCode() {
        int result = Color.hashCode_impl(this.color) * 31;
        Brush brush = this.brush;
        return result + (brush != null ? brush.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SliderBrushColor(color=" + Color.toString_impl(this.color) + ", brush=" + this.brush + ')';
    }
}
