package com.selletra.colorpicker.util;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import text.StringUtils;

import java.util.Locale;

import app.ads.DimensionValue;
import app.ads.Intrinsics;

@StabilityInferred(parameters = 0)
public final class HexVisualTransformation implements VisualTransformation {
    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        Intrinsics.checkNotNullParameter(annotatedString, "text");
        int length = annotatedString.getText().length();
        String text = annotatedString.getText();
        // Input of six characters or more is cut to its first six, so "abcdef12" displays as
        // "#ABCDEF".
        if (length >= 6) {
            text = StringUtils.substring(text, DimensionValue.range(0, 6));
        }
        // Empty input stays empty, so a lone "#" is never shown.
        if (text.length() != 0) {
            // Locale.ROOT keeps upper-casing independent of the device language.
            String upperCase = text.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            text = "#".concat(upperCase);
        }
        return new TransformedText(new AnnotatedString(text, null, null, 6, null), null);
    }
}
