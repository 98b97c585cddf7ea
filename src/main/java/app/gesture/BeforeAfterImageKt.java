package app.gesture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function3;
import t3.ValueCallback;

public abstract class BeforeAfterImageKt {

    /**
     * i3 is the default mask: each set bit means the caller left that parameter out. i and i2
     * carry the composer's packed change flags for the parameters.
     */
    public static final void BeforeAfterImage(Modifier modifier, ImageBitmap imageBitmap, ImageBitmap imageBitmap2, boolean z, boolean z2, ImageMode imageMode, float f, ValueCallback valueCallback, BeforeAfterStyle beforeAfterStyle, Function3 function3, Function3 function32, ContentScale contentScale, Alignment alignment, String str, Composer composer, int i, int i2, int i3) {
        p2.n_2.E0(imageBitmap, "beforeImage");
        p2.n_2.E0(imageBitmap2, "afterImage");
        Composer composerStartRestartGroup = composer.startRestartGroup(1733372918);
        // Bit 1 covers modifier, 8 covers z, 16 covers z2, 32 covers imageMode and 64 covers f.
        // For example, i3 = 72 gives z = true and f = 50.
        Modifier companion = (i3 & 1) != 0 ? Modifier.Companion : modifier;
        if ((i3 & 8) != 0) {
            z = true;
        }
        if ((i3 & 16) != 0) {
            z2 = true;
        }
        ImageMode imageMode2 = (i3 & 32) != 0 ? ImageMode.BeforeAfter : imageMode;
        if ((i3 & 64) != 0) {
            f = 50.0f;
        }
        ValueCallback valueCallback2 = (i3 & 128) != 0 ? null : valueCallback;
        BeforeAfterStyle beforeAfterStyle2 = (i3 & 256) != 0 ? new BeforeAfterStyle() : beforeAfterStyle;
        Function3 composableLambda;
        if ((i3 & 512) != 0) {
            // Fixed keys keep each default lambda the same across recompositions. Each default
            // lambda is built from the resolved imageMode2.
            composableLambda = ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1266803466, true, new BeforeAfterLambda(imageMode2, i, 2));
        } else {
            composableLambda = function3;
        }
        Function3 composableLambda2;
        if ((i3 & 1024) != 0) {
            composableLambda2 = ComposableLambdaKt.composableLambda(composerStartRestartGroup, -1372936569, true, new BeforeAfterLambda(imageMode2, i, 3));
        } else {
            composableLambda2 = function32;
        }
        ContentScale fit = (i3 & 2048) != 0 ? ContentScale.Companion.getFit() : contentScale;
        Alignment center = (i3 & 4096) != 0 ? Alignment.Companion.getCenter() : alignment;
        String str2 = (i3 & 8192) != 0 ? null : str;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1733372918, i, i2, "com.selletra.beforeafter.BeforeAfterImage (BeforeAfterImage.kt:127)");
        }
        ComposableLambda function3ComposableLambda = ComposableLambdaKt.composableLambda(composerStartRestartGroup, -62752778, true, new BeforeAfterLambda(beforeAfterStyle2, i, 4));
        // These shifts move the caller's flag groups to the parameter positions of
        // BeforeAfterLayout, which takes its arguments in a different order. Changing the order of
        // the arguments means these masks must be worked out again.
        int i9 = i >> 9;
        int i11 = i << 6;
        BeforeAfterLayoutKt.BeforeAfterLayout(companion, imageBitmap, imageBitmap2, f, valueCallback2, z, z2, imageMode2, center, fit, str2, 0.0f, null, 0, composableLambda, composableLambda2, function3ComposableLambda, composerStartRestartGroup,
                (i & 14) | 576 | (i9 & 7168) | (i9 & 57344) | (i11 & 458752) | (i11 & 3670016) | (i11 & 29360128)
                | ((i2 << 18) & 234881024) | ((i2 << 24) & 1879048192),
                ((i2 >> 9) & 14) | 1572864 | ((i >> 15) & 57344) | ((i2 << 15) & 458752), 14336);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A scope is returned only when this group needs restarting. It is re-run with the
        // resolved values and the original i3.
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BeforeAfterImageRestart(companion, imageBitmap, imageBitmap2, z, z2, imageMode2, f, valueCallback2, beforeAfterStyle2, composableLambda, composableLambda2, fit, center, str2, i, i2, i3));
        }
    }
}
