/*
 * Builds three shared Compose lambda instances when the class initializes, each wrapping a
 * singleton lambda object with its own fixed integer key and false as the boolean argument, so
 * every caller reads the same instance instead of creating new ones.
 */
package app.welrinor;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(922721116, false, SingletonLambda1.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(647429631, false, SingletonLambda2.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(271437450, false, SingletonLambda3.INSTANCE);
}
