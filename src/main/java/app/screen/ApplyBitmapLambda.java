/*
 * Coroutine body that recolors the dynamic theme from the single-edit view model's current bitmap
 * when the enabled flag is set. It never suspends.
 */
package app.screen;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel;

import theme.DynamicThemeState;

public final class ApplyBitmapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final SingleEditViewModel viewModel;
    public final DynamicThemeState themeState;

    /**
     * The flag and the references are captured here, and create copies them into each new
     * instance.
     */
    public ApplyBitmapLambda(SingleEditViewModel viewModel, boolean enabled, DynamicThemeState themeState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.themeState = themeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyBitmapLambda(this.viewModel, this.enabled, this.themeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ApplyBitmapLambda applyBitmapLambda = (ApplyBitmapLambda) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately on the fresh copy and returns Unit whatever the body produced.
        applyBitmapLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.viewModel.getBitmap();
        // Nothing happens when no bitmap is loaded or the flag is off; for example, enabled=false
        // leaves the theme as it is even when a bitmap is present.
        if (bitmap != null && this.enabled) {
            this.themeState.updateColorByImage(bitmap);
        }
        return Unit.INSTANCE;
    }
}
