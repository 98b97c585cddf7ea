/*
 * Holds six shared ComposableLambda fields, each created once at class initialisation with its own
 * group key and an untracked flag. Bodies come from singleton objects or from fields of
 * GroupedLambdaBodies and CommonLambdaBodies.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {
    public static final ComposableLambda sharedLambda01 = ComposableLambdaKt.composableLambdaInstance(
            -327867735, false, SharedLambda01Body.INSTANCE);
    /**
     * The body holder's field is read at this class's static initialisation, and the resulting
     * wrapper is shared by all callers.
     */
    public static final ComposableLambda sharedLambda02 = ComposableLambdaKt.composableLambdaInstance(
            909137570, false, GroupedLambdaBodies.sharedLambda02);
    public static final ComposableLambda sharedLambda03 = ComposableLambdaKt.composableLambdaInstance(
            577712832, false, CommonLambdaBodies.sharedLambda03);
    public static final ComposableLambda sharedLambda04 = ComposableLambdaKt.composableLambdaInstance(
            643360085, false, CommonLambdaBodies.sharedLambda04);
    public static final ComposableLambda sharedLambda05 = ComposableLambdaKt.composableLambdaInstance(
            -478563864, false, SharedLambda05Body.INSTANCE);
    public static final ComposableLambda sharedLambda06 = ComposableLambdaKt.composableLambdaInstance(
            934070360, false, LinkTextKt.INSTANCE);
}
