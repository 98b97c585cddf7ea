/*
 * A coroutine body that reads the view model's current bitmap and, when colour change is allowed,
 * has the dynamic theme state recolour from that image. create makes a new instance bound to the
 * given continuation, carrying over the view model, the flag and the theme state. invoke makes
 * that instance and runs its invokeSuspend at once, returning Unit. invokeSuspend has no
 * suspension point, so each call finishes in one pass.
 */
package app.welrinor;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import theme.DynamicThemeState;

import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel;

/**
 * Passes the view model's current bitmap to the colour callback when enabled.
 */
public final class UpdateThemeColorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelriNorViewModel viewModel;
    public final boolean enabled;
    public final DynamicThemeState colorCallback;

    public UpdateThemeColorAction(WelriNorViewModel welriNorViewModel, boolean enabled, DynamicThemeState colorCallback, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives: the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.viewModel = welriNorViewModel;
        this.enabled = enabled;
        this.colorCallback = colorCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean enabled = this.enabled;
        DynamicThemeState colorCallback = this.colorCallback;
        // The flag and callback are copied into each new instance.
        UpdateThemeColorAction updateThemeColorAction = new UpdateThemeColorAction(this.viewModel, enabled, colorCallback, continuation);
        return updateThemeColorAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast only to satisfy create's signature; the body never reads it.
        UpdateThemeColorAction updateThemeColorAction = (UpdateThemeColorAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateThemeColorAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the result passed in holds an exception, so a failed resume never reaches
        // the bitmap read.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.viewModel.getBitmap();
        // Does nothing when no bitmap is loaded or the action is disabled; the callback never gets
        // null.
        if (bitmap != null && this.enabled) {
            this.colorCallback.updateColorByImage(bitmap);
        }
        return Unit.INSTANCE;
    }
}
