/*
 * Small Compose helpers that each do one runtime step for the caller. Some build a dp padding or a
 * spacer; the others create a holder from a MutableState and an int, store it as the composer's
 * remembered value and return it.
 */
package app.compare;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.ui.resize.RememberedValue;

import stateholders.IndexedStateHolder;

import main.settings.RememberedState;

public abstract class ComposeHelpers {
    public static Modifier paddingModifier(float f, Modifier modifier, Composer composer, int i) {
        // Wraps f as a Dp and pads every side of modifier by that amount, e.g. f = 8 gives 8.dp on
        // all four edges.
        Modifier padding = PaddingKt.padding_3ABfNKs(
                modifier,
                Dp.constructor_impl(f));
        // The replaceable group keyed by i is still open when this returns, so the caller must end
        // it on the same composer.
        composer.startReplaceableGroup(i);
        return padding;
    }

    public static RememberedState rememberStateHolder(MutableState state, int i, Composer composer) {
        RememberedState rememberedState = new RememberedState(state, i);
        // Stores the new holder in the composer's current slot; the two helpers below follow the
        // same pattern.
        composer.updateRememberedValue(rememberedState);
        return rememberedState;
    }

    public static RememberedValue rememberValueHolder(MutableState state, int i, Composer composer) {
        RememberedValue rememberedValue = new RememberedValue(state, i);
        composer.updateRememberedValue(rememberedValue);
        return rememberedValue;
    }

    public static IndexedStateHolder rememberIndexedStateHolder(MutableState state, int i, Composer composer) {
        IndexedStateHolder indexedStateHolder = new IndexedStateHolder(state, i);
        composer.updateRememberedValue(indexedStateHolder);
        return indexedStateHolder;
    }

    public static void verticalSpacer(float f, Modifier.Companion companion, Composer composer, int i) {
        // Builds a spacer f dp tall and passes i on as the Spacer's changed-flags argument.
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(f)), composer, i);
    }
}
