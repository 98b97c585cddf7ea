/*
 * Holds eight composable lambda instances as static final fields. Each is created once at class
 * initialization from a fixed integer key, the flag false, and a singleton body such as LinkTextKt
 * or OpenLinkAction. Callers reference these shared fields rather than building new lambdas, so
 * each body object is wrapped exactly once.
 */
package app.shaders;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewComposables {
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(-144708637, false, LinkTextKt.INSTANCE);

    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(39173288, false, OpenPrivacyAction.INSTANCE);

    public static final ComposableLambda Lambda3 = ComposableLambdaKt.composableLambdaInstance(1763309151, false, OpenLinkAction.INSTANCE);

    public static final ComposableLambda Lambda4 = ComposableLambdaKt.composableLambdaInstance(-1985265504, false, ComposableHolderH.INSTANCE);

    public static final ComposableLambda Lambda5 = ComposableLambdaKt.composableLambdaInstance(1120558702, false, ButtonLabelContent.INSTANCE);

    public static final ComposableLambda Lambda6 = ComposableLambdaKt.composableLambdaInstance(1675781911, false, ComposableHolderJ.INSTANCE);

    public static final ComposableLambda Lambda7 = ComposableLambdaKt.composableLambdaInstance(1541199222, false, ComposableHolderK.INSTANCE);

    public static final ComposableLambda Lambda8 = ComposableLambdaKt.composableLambdaInstance(1406616533, false, ComposableHolderL.INSTANCE);
}
