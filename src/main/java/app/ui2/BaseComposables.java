/*
 * Holds six static ComposableLambda fields, each built once at class load with its own group key
 * and tracked set to false. Each body comes either from a singleton INSTANCE or from a field of
 * CommonLambdaBodies, and every read of a field returns that same shared object.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BaseComposables {
    public static final ComposableLambda baseLambda01 = ComposableLambdaKt.composableLambdaInstance(
            -1977453840, false, BaseLambda01Body.INSTANCE);
    public static final ComposableLambda baseLambda02 = ComposableLambdaKt.composableLambdaInstance(
            -1078307239, false, BaseLambda02Body.INSTANCE);
    public static final ComposableLambda baseLambda03 = ComposableLambdaKt.composableLambdaInstance(
            -1077988979, false, CommonLambdaBodies.baseLambda03);
    /**
     * This field and baseLambda03 take their bodies from CommonLambdaBodies; the other four use
     * singleton objects.
     */
    public static final ComposableLambda basePickLambda = ComposableLambdaKt.composableLambdaInstance(
            1582282018, false, CommonLambdaBodies.basePickLambda);
    public static final ComposableLambda baseLambda05 = ComposableLambdaKt.composableLambdaInstance(
            545831093, false, BaseLambda05Body.INSTANCE);
    public static final ComposableLambda baseLambda06 = ComposableLambdaKt.composableLambdaInstance(
            -948207835, false, NavConfig.INSTANCE);
}
