/*
 * Keeps three shared ComposableLambda instances, each created once at class initialisation from a
 * distinct integer group key, an untracked flag and a singleton body object.
 */
package app.stitching;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StitchingComposables {

    public static final ComposableLambda stitchingLambda01 = ComposableLambdaKt.composableLambdaInstance(
            151799512, false, StitchingLambda01Body.INSTANCE);
    public static final ComposableLambda stitchingLambda02 = ComposableLambdaKt.composableLambdaInstance(
            400285261, false, StitchingLambda02Body.INSTANCE);
    public static final ComposableLambda stitchingLambda03 = ComposableLambdaKt.composableLambdaInstance(
            1410190587, false, StitchingLambda03Body.INSTANCE);
}
