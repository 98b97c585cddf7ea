package app.stitching;

import android.graphics.Bitmap;

import theme.DynamicThemeState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel;

/**
 * Coroutine body that reads the view model's current bitmap when it runs. It hands that bitmap to
 * the callback only when saving on completion is requested.
 */
public final class StitchingBitmapSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageStitchingViewModel viewModel;
    public final boolean saveOnComplete;
    public final DynamicThemeState callback;

    public StitchingBitmapSaver(ImageStitchingViewModel viewModel,
                                boolean saveOnComplete,
                                DynamicThemeState callback,
                                Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.saveOnComplete = saveOnComplete;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StitchingBitmapSaver(
                viewModel,
                saveOnComplete,
                callback,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws. The result is always Unit, because
        // nothing here suspends.
        return ((StitchingBitmapSaver)create((CoroutineScope)obj, (Continuation<? super Unit>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = viewModel.getBitmap();
        // The bitmap is read even when saveOnComplete is false. A null bitmap or a false flag both
        // finish silently, without any callback.
        if (bitmap != null && saveOnComplete) {
            callback.updateColorByImage(bitmap);
        }
        return Unit.INSTANCE;
    }
}
