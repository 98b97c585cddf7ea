/*
 * Exposes one composable lambda, created once when the class loads, that wraps
 * PreviewContentLambda.INSTANCE for callers to reuse.
 */
package app.gesture;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BeforeAfterComposables {
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(1706450566, false, PreviewContentLambda.INSTANCE);
}
