/*
 * Holds a single composable lambda, created once at class initialization around the
 * ComposableHolderV singleton.
 */
package app.shaders;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposablesHolderD {
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(446276439, false, ComposableHolderV.INSTANCE);
}
