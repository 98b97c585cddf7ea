/*
 * Holds six ComposableLambda singletons, each built once during class initialisation with a
 * distinct group key and tracked set to false. Readers of a field always get the same instance.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    public static final ComposableLambda screenLambda01 = ComposableLambdaKt.composableLambdaInstance(-951012286, false, ScreenLambda01Body.INSTANCE);
    public static final ComposableLambda screenLambda02 = ComposableLambdaKt.composableLambdaInstance(1976742559, false, ScreenLambda02Body.INSTANCE);
    public static final ComposableLambda screenLambda03 = ComposableLambdaKt.composableLambdaInstance(711678274, false, ScreenLambda03Body.INSTANCE);
    /**
     * This entry and the next take their bodies from fields of CommonLambdaBodies instead of
     * singleton objects.
     */
    public static final ComposableLambda screenLambda04 = ComposableLambdaKt.composableLambdaInstance(1051576758, false, CommonLambdaBodies.screenLambda04);
    public static final ComposableLambda screenLambda05 = ComposableLambdaKt.composableLambdaInstance(-1396055733, false, CommonLambdaBodies.screenLambda05);
    public static final ComposableLambda screenLambda06 = ComposableLambdaKt.composableLambdaInstance(-669126434, false, ScreenLambda06Body.INSTANCE);
}
