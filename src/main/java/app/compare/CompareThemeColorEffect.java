/*
 * Wraps a single check that never suspends as a coroutine lambda taking a scope and a
 * continuation. invoke copies the captured view model, flag and callback into a fresh instance
 * through create, then runs invokeSuspend with Unit. The bitmap pair is read only at that moment,
 * so a later change to the pair has no effect until the lambda is launched again.
 */
package app.compare;

import android.graphics.Bitmap;

import imaging.BitmapUtils;
import imaging.ColorCallback;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel;

import colors.ColorBlender;

/**
 * Coroutine body that never suspends. When changing the colour by the image is allowed and both
 * bitmaps are present, it reports a 0.5 mix of their two average colours to the callback.
 */
public final class CompareThemeColorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompareViewModel model;
    public final boolean allowChangeColor;
    public final ColorCallback callback;

    public CompareThemeColorEffect(CompareViewModel model,
                                   boolean allowChangeColor,
                                   ColorCallback callback,
                                   Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation that invoke receives.
        super(2, continuation);
        this.model = model;
        this.allowChangeColor = allowChangeColor;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy keeps the same captured fields but is bound to
        // the new continuation.
        return new CompareThemeColorEffect(model, allowChangeColor, callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompareThemeColorEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure; a normal run receives the Unit passed by
        // invoke.
        ResultKt.throwOnFailure(obj);
        Pair bitmapPair = model.getBitmapPair();
        // A null pair is skipped the same way as a null side inside it, so the callback fires at
        // most once per run.
        if (bitmapPair != null) {
            Bitmap bitmap = (Bitmap) bitmapPair.getFirst();
            Bitmap bitmap2 = (Bitmap) bitmapPair.getSecond();
            if (allowChangeColor && bitmap2 != null && bitmap != null) {
                // The second bitmap's average is passed before the first's, and the ratio is fixed
                // at 0.5.
                callback.onColor(
                        ColorBlender.mix(0.5f,
                                BitmapUtils.averageColor(bitmap2),
                                BitmapUtils.averageColor(bitmap))
                );
            }
        }
        return Unit.INSTANCE;
    }
}
