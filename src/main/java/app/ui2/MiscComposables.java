/*
 * Holds three static ComposableLambda fields, each created once at class load from its own group
 * key, an untracked flag and a singleton body object, then shared by every reader.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiscComposables {
    public static final ComposableLambda miscLambda01 = ComposableLambdaKt.composableLambdaInstance(
            1790189407, false, MiscLambda01Body.INSTANCE);
    public static final ComposableLambda miscLambda02 = ComposableLambdaKt.composableLambdaInstance(
            1671715944, false, MiscLambda02Body.INSTANCE);
    public static final ComposableLambda miscLambda03 = ComposableLambdaKt.composableLambdaInstance(
            -258465845, false, MiscLambda03Body.INSTANCE);
}
