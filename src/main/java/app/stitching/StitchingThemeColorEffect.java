package app.stitching;

import android.graphics.Bitmap;

import theme.DynamicThemeState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel;

/**
 * Coroutine body that reads the view model's current bitmap when it runs. It hands that bitmap to
 * the dynamic theme only when changing the colour by the image is allowed.
 */
public final class StitchingThemeColorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageStitchingViewModel viewModel;
    public final boolean allowChangeColor;
    public final DynamicThemeState themeState;

    public StitchingThemeColorEffect(ImageStitchingViewModel viewModel,
                                     boolean allowChangeColor,
                                     DynamicThemeState themeState,
                                     Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.allowChangeColor = allowChangeColor;
        this.themeState = themeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StitchingThemeColorEffect(
                viewModel,
                allowChangeColor,
                themeState,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope or the cast throws. The result is always Unit, because
        // nothing here suspends.
        return ((StitchingThemeColorEffect)create((CoroutineScope)obj, (Continuation<? super Unit>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = viewModel.getBitmap();
        // The bitmap is read even when allowChangeColor is false. A null bitmap or a false flag both
        // finish silently, without touching the theme.
        if (bitmap != null && allowChangeColor) {
            themeState.updateColorByImage(bitmap);
        }
        return Unit.INSTANCE;
    }
}
