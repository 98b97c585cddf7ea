/*
 * Holds five composable lambda instances, created once when the class initializes. Four of them
 * wrap singleton INSTANCE bodies, and the fifth wraps the content field of
 * ComposableLambdaHolderA.
 */
package app.shaders;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposablesHolderC {
    /**
     * The fields are static final, so every caller shares each lambda by reference instead of
     * recreating it.
     */
    public static final ComposableLambda Lambda1 = ComposableLambdaKt.composableLambdaInstance(-1132851791, false, ComposableHolderQ.INSTANCE);

    public static final ComposableLambda Lambda2 = ComposableLambdaKt.composableLambdaInstance(1520666896, false, ComposableHolderR.INSTANCE);

    public static final ComposableLambda Lambda3 = ComposableLambdaKt.composableLambdaInstance(720290598, false, ComposableHolderS.INSTANCE);

    public static final ComposableLambda Lambda4 = ComposableLambdaKt.composableLambdaInstance(1975124132, false, ComposableHolderT.INSTANCE);

    public static final ComposableLambda Lambda5 = ComposableLambdaKt.composableLambdaInstance(151936869, false, ComposableLambdaHolderA.content);
}
