/*
 * A coroutine body that takes a captured list of image URIs and, when it is non-empty, stores the
 * list in the view model, marks its first URI as the current one and asks the view model to load
 * that URI. It passes a ShowErrorCallback built from the captured scope, toast host and activity.
 * create copies the captured values into a fresh instance per run, and invoke builds that instance
 * and runs invokeSuspend once. A null or empty list leaves the view model unchanged.
 */
package app.welrinor;

import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel;

public final class ImagesSelectedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List uris;
    public final WelriNorViewModel viewModel;
    public final CoroutineScope scope;
    public final feedback.ToastHostState hostState;
    public final ComponentActivity activity;

    /**
     * The 2 given to super is the lambda's arity, matching the two parameters of Function2.
     */
    public ImagesSelectedAction(List list, WelriNorViewModel welriNorViewModel, CoroutineScope coroutineScope, feedback.ToastHostState hostState, ComponentActivity componentActivity, Continuation continuation) {
        super(2, continuation);
        this.uris = list;
        this.viewModel = welriNorViewModel;
        this.scope = coroutineScope;
        this.hostState = hostState;
        this.activity = componentActivity;
    }

    /**
     * Ignores obj and reuses the captured fields, so each run gets its own instance bound to the
     * given continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ImagesSelectedAction imagesSelectedAction = new ImagesSelectedAction(this.uris, this.viewModel, this.scope, this.hostState, this.activity, continuation);
        return imagesSelectedAction;
    }

    /**
     * Casts obj to CoroutineScope and obj2 to Continuation, discards invokeSuspend's result and
     * returns Unit, since the body has no suspending call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImagesSelectedAction imagesSelectedAction = (ImagesSelectedAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imagesSelectedAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value holds a failure, before any view model state is touched.
        ResultKt.throwOnFailure(obj);
        List list = this.uris;
        if (list != null) {
            // isEmpty() ^ true equals !isEmpty(), so an empty list becomes null and the whole
            // update is skipped.
            List nonEmpty = list.isEmpty() ^ true ? list : null;
            if (nonEmpty != null) {
                WelriNorViewModel welriNorViewModel = this.viewModel;
                MutableState mutableState = welriNorViewModel.uris;
                // Writing null first makes the next write a change even when list equals the value
                // already stored.
                mutableState.setValue(null);
                mutableState.setValue(list);
                // The list is non-empty here, so this picks the same element as list.get(0) below.
                welriNorViewModel.uri.setValue((Uri) CollectionsKt.firstOrNull(list));
                // Only the first URI is loaded; the rest stay in uris.
                welriNorViewModel.loadImage((Uri) list.get(0), new ShowErrorCallback(this.scope, this.hostState, this.activity, 0));
            }
        }
        return Unit.INSTANCE;
    }
}
