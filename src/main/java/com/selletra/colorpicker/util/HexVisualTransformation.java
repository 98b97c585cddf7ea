/*
 * Formats text-field input for display as a hex color. It keeps at most the first six characters,
 * upper-cases them, prefixes '#', and pairs the result with hexOffsetMapping so the cursor allows
 * for the added '#'.
 */
package com.selletra.colorpicker.util;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.Collections;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class HexVisualTransformation implements VisualTransformation {
    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        Intrinsics.checkNotNullParameter(annotatedString, "text");
        int length = annotatedString.getText().length();
        String text = annotatedString.getText();
        // Truncating to six characters keeps the display within the raw cap of 6 that
        // hexOffsetMapping uses; for example "abc1234" shows as "#ABC123".
        if (length >= 6) {
            text = StringsKt.substring(text, RangesKt.until(0, 6));
        }
        // Empty input stays empty with no '#', which matches the mapping returning 0 for 0.
        if (text.length() != 0) {
            // Locale.ROOT keeps upper-casing the same on every device, regardless of the user's
            // locale rules.
            String upperCase = text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            text = "#".concat(upperCase);
        }
        return new TransformedText(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()), new HexVisualTransformation$hexOffsetMapping$1());
    }
}
