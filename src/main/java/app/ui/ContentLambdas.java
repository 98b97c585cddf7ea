/*
 * Holds one composable lambda that wraps ContentLambdaBody.INSTANCE, created once when the class
 * loads.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdas {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1692951203, false, ContentLambdaBody.INSTANCE);
}
