/*
 * Coroutine body that passes the Uri for the pager's current page to onSelect. It passes null when
 * there is no list or no entry at that index, and it finishes without suspending.
 */
package app.pager;

import android.net.Uri;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PagerSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onSelect;
    public final PagerState pagerState;
    public final List uris;

    public PagerSelectionLambda(Function1 onSelect, List uris, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.onSelect = onSelect;
        this.uris = uris;
        this.pagerState = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh copy bound to the new continuation, sharing the same callback,
        // list and pager state.
        return new PagerSelectionLambda(onSelect, uris, pagerState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PagerSelectionLambda pagerSelectionLambda = (PagerSelectionLambda) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs at once and its return value is ignored; invoke returns Unit.
        pagerSelectionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(obj);
        List list = uris;
        // getOrNull guards the index: with three uris and the current page at 5, the result is
        // null rather than an exception.
        Uri uri = list != null ? (Uri) CollectionsKt.getOrNull(list, pagerState.getCurrentPage()) : null;
        onSelect.invoke(uri);
        return Unit.INSTANCE;
    }
}
