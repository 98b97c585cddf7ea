/*
 * Maps cursor offsets between the raw text and a display with one extra leading character, capping
 * raw offsets at 8 and display offsets at 9.
 */
package com.selletra.colorpicker.util;

import androidx.compose.ui.text.input.OffsetMapping;

public final class HexVisualTransformation$hexAlphaOffsetMapping$1 implements OffsetMapping {
    @Override
    public final int originalToTransformed(int i) {
        if (i == 0) {
            return i;
        }
        // For example, raw offset 3 maps to 4, and anything past 7 maps to 9.
        return i <= 7 ? i + 1 : 9;
    }

    @Override
    public final int transformedToOriginal(int i) {
        if (i == 0) {
            return i;
        }
        return i <= 8 ? i - 1 : 8;
    }
}
