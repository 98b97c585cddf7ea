/*
 * Coroutine lambda that pushes the captured image list to the stitching view model, but only if
 * the list holds at least two entries. invoke builds a fresh copy through create and runs
 * invokeSuspend with Unit; the body never suspends.
 */
package app.stitching;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel;

public final class StitchingListEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List images;
    public final ImageStitchingViewModel viewModel;

    public StitchingListEffect(List images,
                               ImageStitchingViewModel viewModel,
                               Continuation completion) {
        super(2, completion);
        this.images = images;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; the captured list and view model are reused with the new
        // continuation.
        return new StitchingListEffect(images, viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StitchingListEffect) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List images = this.images;
        if (images != null) {
            // Lists of size 0 or 1 are mapped to null and dropped. For example, one image skips
            // the update while three images are passed on unchanged, and a null list is skipped
            // too.
            List toList = images.size() <= 1 ? null : images;
            if (toList != null) {
                viewModel.updateImages(toList);
            }
        }
        return Unit.INSTANCE;
    }
}
