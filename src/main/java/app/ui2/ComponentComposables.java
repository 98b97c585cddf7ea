/*
 * Holds six shared ComposableLambda instances created when the class initialises. Each wraps its
 * body with a fixed group key and tracked set to false, so every read of a field returns the same
 * object rather than a new lambda.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComponentComposables {
    /**
     * The body that runs is the object passed on the right, whatever the field is named; here it
     * is OpenLinkAction.INSTANCE.
     */
    public static final ComposableLambda pickClickLambda = ComposableLambdaKt.composableLambdaInstance(
            -1282399815, false, OpenLinkAction.INSTANCE);
    public static final ComposableLambda cancelClickLambda = ComposableLambdaKt.composableLambdaInstance(
            881322274, false, CancelClickLambdaBody.INSTANCE);
    public static final ComposableLambda pickClickContent = ComposableLambdaKt.composableLambdaInstance(
            400149044, false, ButtonLabelContent.INSTANCE);
    public static final ComposableLambda cancelClickContent = ComposableLambdaKt.composableLambdaInstance(
            -2111400874, false, CommonLambdaBodies.cancelClickContent);
    public static final ComposableLambda screen1Lambda = ComposableLambdaKt.composableLambdaInstance(
            -264066069, false, CommonLambdaBodies.screen1Lambda);
    public static final ComposableLambda screenLambda02 = ComposableLambdaKt.composableLambdaInstance(
            462863230, false, ComponentScreenLambdaBody.INSTANCE);
}
