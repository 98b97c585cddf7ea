package ui.singleedit;

import app.ads.Intrinsics;

import runtime.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import functions.ValueCallback;

/**
 * Suspend lambda with no work of its own: every run completes at once with Unit.
 */
public final class SingleEditSuspendLambda extends SuspendLambda implements ValueCallback {
    public SingleEditSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SingleEditSuspendLambda(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds a fresh instance for the given completion and runs it once. Its result is dropped
        // and Unit is returned.
        SingleEditSuspendLambda suspendLambda = (SingleEditSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through throwOnFailure first; there is no suspension point.
        Intrinsics.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
