/*
 * Coroutine body that, given a non-null Uri, stores it in the single-edit view model's uriState
 * and then starts loading it with a ShowErrorCallback built from the scope, the toast host and the
 * activity.
 */
package app.screen;

import android.net.Uri;

import androidx.activity.ComponentActivity;

import app.welrinor.ShowErrorCallback;
import feedback.ToastHostState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel;

public final class LoadUriLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentActivity activity;
    public final CoroutineScope scope;
    public final ToastHostState host;
    public final Uri uri;
    public final SingleEditViewModel viewModel;

    /**
     * All five values are captured here and passed unchanged to each copy that create makes.
     */
    public LoadUriLambda(Uri uri, SingleEditViewModel viewModel, CoroutineScope coroutineScope, ToastHostState host, ComponentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.viewModel = viewModel;
        this.scope = coroutineScope;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadUriLambda(uri, viewModel, scope, host, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        LoadUriLambda loadUriLambda = (LoadUriLambda) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs at once; invoke returns Unit regardless of its result.
        loadUriLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Uri uri = this.uri;
        // A null uri skips both steps and leaves the view model untouched.
        if (uri != null) {
            // This is set before loadImage is called, so uriState already holds the new Uri even
            // if loading throws.
            viewModel.uriState.setValue(uri);
            // The callback receives the scope, the host and the activity together with 19, passed
            // as given.
            viewModel.loadImage(uri, new ShowErrorCallback(scope, host, activity, 19));
        }
        return Unit.INSTANCE;
    }
}
