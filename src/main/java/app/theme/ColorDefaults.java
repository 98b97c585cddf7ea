/*
 * Builds three Compose colors once in the static initializer and stores each one as its packed
 * long value.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorDefaults {
    public static final long grayColor;
    public static final long overlayColor;
    public static final long whiteColor;

    static {
        overlayColor = ColorKt.Color(2566914048L);
        grayColor = ColorKt.Color(0xFF888888L);
        whiteColor = ColorKt.Color(0xFFFFFFFFL);
    }
}
