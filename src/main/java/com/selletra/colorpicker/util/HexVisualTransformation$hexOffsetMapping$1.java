/*
 * Maps cursor offsets between the raw hex text and a display with one extra leading character,
 * capping raw offsets at 6 and display offsets at 7.
 */
package com.selletra.colorpicker.util;

import androidx.compose.ui.text.input.OffsetMapping;

public final class HexVisualTransformation$hexOffsetMapping$1 implements OffsetMapping {
    @Override
    public final int originalToTransformed(int i) {
        if (i == 0) {
            return i;
        }
        // For example, raw offset 3 maps to 4, and anything past 5 maps to 7.
        return i <= 5 ? i + 1 : 7;
    }

    @Override
    public final int transformedToOriginal(int i) {
        if (i == 0) {
            return i;
        }
        return i <= 6 ? i - 1 : 6;
    }
}
