/*
 * Holds the ten colors a slider uses (thumb, track and tick, each for the enabled and disabled
 * states, and track and tick also for active and inactive parts) and resolves them for Compose.
 * trackColor and tickColor pick one holder from the enabled and active flags, turn it into a Brush
 * through getBrush, and wrap that in remembered State inside a replaceable group, so both must be
 * called during composition with the current Composer.
 */
package app.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import support.KotlinSupport;

public final class SliderColors implements SliderColors2 {
    /**
     * Tick colors are read only by tickColor and stay out of equals and hashCode.
     */
    public final SliderColorHolder activeTickColor;
    public final SliderColorHolder activeTrackColor;
    public final SliderColorHolder disabledActiveTickColor;
    public final SliderColorHolder disabledActiveTrackColor;
    public final SliderColorHolder disabledInactiveTickColor;
    public final SliderColorHolder disabledInactiveTrackColor;
    public final SliderColorHolder disabledThumbColor;
    public final SliderColorHolder inactiveTickColor;
    public final SliderColorHolder inactiveTrackColor;
    /**
     * No method here resolves the two thumb colors; equals and hashCode still compare them.
     */
    public final SliderColorHolder thumbColor;

    /**
     * All ten arguments share one type, so a positional caller who swaps two is not caught; each
     * must be non-null, and a missing one fails here with its parameter name.
     */
    public SliderColors(SliderColorHolder thumbColor, SliderColorHolder disabledThumbColor, SliderColorHolder activeTrackColor, SliderColorHolder disabledActiveTrackColor, SliderColorHolder inactiveTrackColor, SliderColorHolder disabledInactiveTrackColor, SliderColorHolder activeTickColor, SliderColorHolder inactiveTickColor, SliderColorHolder disabledActiveTickColor, SliderColorHolder disabledInactiveTickColor) {
        KotlinSupport.checkNotNullParameter(thumbColor, "thumbColor");
        KotlinSupport.checkNotNullParameter(disabledThumbColor, "disabledThumbColor");
        KotlinSupport.checkNotNullParameter(activeTrackColor, "activeTrackColor");
        KotlinSupport.checkNotNullParameter(disabledActiveTrackColor, "disabledActiveTrackColor");
        KotlinSupport.checkNotNullParameter(inactiveTrackColor, "inactiveTrackColor");
        KotlinSupport.checkNotNullParameter(disabledInactiveTrackColor, "disabledInactiveTrackColor");
        KotlinSupport.checkNotNullParameter(activeTickColor, "activeTickColor");
        KotlinSupport.checkNotNullParameter(inactiveTickColor, "inactiveTickColor");
        KotlinSupport.checkNotNullParameter(disabledActiveTickColor, "disabledActiveTickColor");
        KotlinSupport.checkNotNullParameter(disabledInactiveTickColor, "disabledInactiveTickColor");
        this.thumbColor = thumbColor;
        this.disabledThumbColor = disabledThumbColor;
        this.activeTrackColor = activeTrackColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
        this.activeTickColor = activeTickColor;
        this.inactiveTickColor = inactiveTickColor;
        this.disabledActiveTickColor = disabledActiveTickColor;
        this.disabledInactiveTickColor = disabledInactiveTickColor;
    }

    /**
     * Everything between the group start and the matching endReplaceableGroup must stay balanced;
     * an early return added in between would leave the composer's group open.
     */
    public final State trackColor(boolean enabled, boolean active, Composer composer, int changed) {
        composer.startReplaceableGroup(490095932);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(490095932, changed, -1, "com.selletra.slider.MaterialSliderDefaults.DefaultMaterialSliderColors.trackColor (SliderColors.kt:283)");
        }
        // Enabled and active gives activeTrackColor, enabled and inactive gives
        // inactiveTrackColor, disabled and active gives disabledActiveTrackColor, and disabled and
        // inactive gives disabledInactiveTrackColor.
        SliderColorHolder sliderTrackColor = !enabled ? active ? this.disabledActiveTrackColor : this.disabledInactiveTrackColor : active ? this.activeTrackColor : this.inactiveTrackColor;
        // rememberUpdatedState keeps one State across recompositions and sets its value to the
        // newly chosen brush, so a reader sees flag changes through the same State; a holder
        // without a brush yields its SolidColor.
        State brush = SnapshotStateKt.rememberUpdatedState(sliderTrackColor.getBrush(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return brush;
    }

    /**
     * Same shape as trackColor, with its own group key, choosing among the four tick holders by
     * the same table.
     */
    public final State tickColor(boolean enabled, boolean active, Composer composer, int changed) {
        composer.startReplaceableGroup(714345934);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(714345934, changed, -1, "com.selletra.slider.MaterialSliderDefaults.DefaultMaterialSliderColors.tickColor (SliderColors.kt:296)");
        }
        SliderColorHolder sliderTickColor = !enabled ? active ? this.disabledActiveTickColor : this.disabledInactiveTickColor : active ? this.activeTickColor : this.inactiveTickColor;
        State brush = SnapshotStateKt.rememberUpdatedState(sliderTickColor.getBrush(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return brush;
    }

    // Only thumb and track colors take part in equality.
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Demands the exact same class, so an instance of any other SliderColors2 type is never
        // equal to this one.
        if (other == null || SliderColors.class != other.getClass()) {
            return false;
        }
        SliderColors sliderColors = (SliderColors) other;
        if (!KotlinSupport.areEqual(this.thumbColor, sliderColors.thumbColor) || !KotlinSupport.areEqual(this.disabledThumbColor, sliderColors.disabledThumbColor) || !KotlinSupport.areEqual(this.activeTrackColor, sliderColors.activeTrackColor) || !KotlinSupport.areEqual(this.inactiveTrackColor, sliderColors.inactiveTrackColor) || !KotlinSupport.areEqual(this.disabledActiveTrackColor, sliderColors.disabledActiveTrackColor) || !KotlinSupport.areEqual(this.disabledInactiveTrackColor, sliderColors.disabledInactiveTrackColor)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same six holders that equals compares, so instances that differ only in tick
     * colors are equal and share a hash; all fields are non-null by construction, so no null guard
     * is needed.
     */
    @Override
    public final int hashCode() {
        int result = this.thumbColor.hashCode();
        return (((((((((result * 31) + this.disabledThumbColor.hashCode()) * 31) + this.activeTrackColor.hashCode()) * 31) + this.inactiveTrackColor.hashCode()) * 31) + this.disabledActiveTrackColor.hashCode()) * 31) + this.disabledInactiveTrackColor.hashCode();
    }
}
