/*
 * Holds two composable lambda instances, each built once at class initialization from a fixed
 * integer key and a singleton body.
 */
package app.shaders;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposablesHolderB {
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(375304464, false, ComposableHolderN.INSTANCE);

    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(1659387550, false, ComposableHolderO.INSTANCE);
}
