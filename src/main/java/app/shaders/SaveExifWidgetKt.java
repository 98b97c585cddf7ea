package app.shaders;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.FingerprintKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.ads.Intrinsics;
import app.formats.ImageFormat;
import app.gesture.SaveExifWidgetUpdate;
import app.callbacks.ValueCallback;
import ui.preference.ExifSwitch;

import com.lvxingetch.pic.R;

/**
 * Switch row for keeping EXIF metadata. When the image format cannot hold EXIF, the switch is
 * disabled and the subtitle warns with the format's name.
 */
public abstract class SaveExifWidgetKt {
    public static final void SaveExifWidget(boolean checked, ImageFormat imageFormat, ValueCallback onCheckedChange, Modifier modifier, long containerColor, Composer composer, int changed, int defaults) {
        Modifier actualModifier;
        long color;
        String subtitle;

        int dirty;

        int traceDirty;
        Intrinsics.requireParameter(imageFormat, "imageFormat");
        Intrinsics.requireParameter(onCheckedChange, "onCheckedChange");
        Composer restartComposer = composer.startRestartGroup(-195127335);
        // Bit 8 of defaults is the fourth parameter (modifier). When it is set, the passed
        // modifier is ignored and Modifier.Companion is used.
        if ((defaults & 8) != 0) {
            actualModifier = Modifier.Companion;
            dirty = changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // Bit 16 is containerColor. The default is the theme surface color at 1 dp elevation, read
        // from the current composition.
        if ((defaults & 16) != 0) {
            color = ColorSchemeKt.surfaceColorAtElevation_3ABfNKs(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable), Dp.constructor_impl(1));
            // -57345 is ~0xE000. This clears containerColor's three change bits, so a color
            // computed here is not taken as unchanged from the caller's flags.
            dirty &= -57345;
        } else {
            color = containerColor;
        }
        if (ComposerKt.isTraceInProgress()) {
            traceDirty = dirty;
            ComposerKt.traceEventStart(-195127335, dirty, -1, "ru.tech.imageresizershrinker.presentation.root.widget.controls.SaveExifWidget (SaveExifWidget.kt:23)");
        } else {
            traceDirty = dirty;
        }
        String title = StringResources_androidKt.stringResource(R.string.keep_exif, restartComposer, 0);
        // The two branches use separate replaceable groups with their own keys, so switching
        // formats does not reuse the other branch's slots.
        if (imageFormat.supportsExif) {
            restartComposer.startReplaceableGroup(1976808086);
            subtitle = StringResources_androidKt.stringResource(R.string.keep_exif_sub, restartComposer, 0);
            restartComposer.endReplaceableGroup();
        } else {
            restartComposer.startReplaceableGroup(1976808154);
            String formatName = imageFormat.name;
            int warningRes = R.string.image_exif_warning;
            String warning = StringResources_androidKt.stringResource(warningRes, new Object[]{formatName}, restartComposer, 64);
            restartComposer.endReplaceableGroup();
            subtitle = warning;
        }
        boolean supportsExif = imageFormat.supportsExif;
        // The shifts move each caller change-bit triple to the callee's parameter position. Bits
        // 10-12 become 1-3 (modifier). Bits 1-3 become 16-18 (checked). Bits 13-15 become 19-21
        // (color). Bits 7-9 become bits 4-6 of the second word (onCheckedChange).
        ExifSwitch.ExifSwitch(actualModifier, title, supportsExif, subtitle, 0.0f, checked, color, false, null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24)), FingerprintKt.getFingerprint(Icons.Rounded.INSTANCE), onCheckedChange, restartComposer, 12582912 | ((traceDirty << 6) & 3670016) | ((traceDirty >> 9) & 14) | ((traceDirty << 15) & 458752), (traceDirty >> 3) & 112, 272);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the original changed and defaults values, so defaulted
            // arguments are resolved again on recomposition.
            scope.updateScope(new SaveExifWidgetUpdate(checked, imageFormat, onCheckedChange, actualModifier, color, changed, defaults));
        }

    }
}
