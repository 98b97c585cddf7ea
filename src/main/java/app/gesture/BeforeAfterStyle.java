/*
 * Groups the default thumb styling: a white color, a border width of 1.5, a circle shape, a thumb
 * size of 36 and a label flag set to false.
 */
package app.gesture;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;

public final class BeforeAfterStyle {
    public final long thumbColor;
    public final float borderWidth;
    /**
     * Unlike the other fields this one is not final, so the circle shape set in the constructor
     * can be swapped later.
     */
    public Shape thumbShape;
    public final float thumbSize;
    public final boolean showLabel;

    public BeforeAfterStyle() {
        long white = ColorKt.Color(0xFFFFFFFFL);
        float borderWidth = 1.5f;
        RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
        float thumbSizeDp = 36f;
        this.thumbShape = circleShape;
        this.thumbColor = white;
        this.borderWidth = borderWidth;
        this.showLabel = false;
        this.thumbSize = thumbSizeDp;
    }
}
