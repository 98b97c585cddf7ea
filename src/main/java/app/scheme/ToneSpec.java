/*
 * Holds the inputs for building a color scheme (a source color, variant, dark flag, contrast level
 * and five palettes) and builds a sixth, fallback palette itself. The static interpolate shifts a
 * source hue by a delta chosen by the hue range it falls in, normalizing the result with Angles.
 */
package app.scheme;

import mathutil.Angles;
import color.HueColor;
import palette.ColorPalette;

public class ToneSpec {
    public final double contrastLevel;
    public final ColorPalette fallbackTone;
    public final boolean isDark;
    public final HueColor source;
    public final int variant;
    public final ColorPalette lightTone;
    public final ColorPalette darkTone;
    public final ColorPalette lightContainerTone;
    public final ColorPalette darkContainerTone;
    public final ColorPalette accentTone;

    public ToneSpec(HueColor source, int variant, boolean isDark, double contrastLevel, ColorPalette lightTone, ColorPalette darkTone, ColorPalette lightContainerTone, ColorPalette darkContainerTone, ColorPalette accentTone) {
        this.source = source;
        this.variant = variant;
        this.isDark = isDark;
        this.contrastLevel = contrastLevel;
        this.lightTone = lightTone;
        this.darkTone = darkTone;
        this.lightContainerTone = lightContainerTone;
        this.darkContainerTone = darkContainerTone;
        this.accentTone = accentTone;
        // Built from two fixed values, so every instance gets the same fallback palette.
        this.fallbackTone = ColorPalette.of(25.0d, 84.0d);
    }

    // Rotates the source hue by the delta of the range it falls in; a single delta applies everywhere.
    public static double interpolate(HueColor sourceColorHct, double[] sourceColorTones, double[] toneDeltaPair) {
        if (toneDeltaPair.length == 1) {
            return Angles.normalizeDegrees(sourceColorHct.hue + toneDeltaPair[0]);
        }
        // Worked example: tones {0, 60, 180, 360} and deltas {10, 20, 30}; hue 100 lies in (60,
        // 180) at i = 1, giving 120. Bounds are exclusive, so hue 60 matches no range and comes
        // back unshifted and unnormalized; deltas need at least one entry fewer than tones.
        int lengthOfTones = sourceColorTones.length;
        for (int i = 0; i <= lengthOfTones - 2; i++) {
            if (sourceColorTones[i] < sourceColorHct.hue && sourceColorHct.hue < sourceColorTones[i + 1]) {
                return Angles.normalizeDegrees(sourceColorHct.hue + toneDeltaPair[i]);
            }
        }
        return sourceColorHct.hue;
    }
}
