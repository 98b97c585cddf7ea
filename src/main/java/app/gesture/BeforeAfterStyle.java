package app.gesture;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

public final class BeforeAfterStyle {
    public final long thumbColor;
    public final float borderWidth;
    public Shape thumbShape;
    public final float thumbSize;
    public final boolean showLabel;

    /**
     * Default style: white thumb colour, a 1.5 dp border, a 36 dp thumb and no label.
     */
    public BeforeAfterStyle() {
        Color.Companion companion = Color.Companion;
        long white_0d7_KjU = companion.getWhite_0d7_KjU();
        // Dp values are stored as raw floats, so borderWidth holds 1.5f and thumbSize holds 36f.
        float constructor_impl = Dp.constructor_impl((float) 1.5);
        companion.getWhite_0d7_KjU();
        companion.getGray_0d7_KjU();
        RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
        Dp.constructor_impl(2);
        float thumbSizeDp = Dp.constructor_impl(36);
        p2.n_2.E0(circleShape, "thumbShape");
        this.thumbColor = white_0d7_KjU;
        this.borderWidth = constructor_impl;
        this.showLabel = false;
        this.thumbSize = thumbSizeDp;
    }
}
