/*
 * A one-argument suspend lambda whose body rethrows a failed result and otherwise finishes with
 * Unit.
 */
package ui.singleedit;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class SingleEditSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public SingleEditSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SingleEditSuspendLambda(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Treats its argument as the completion continuation, builds a fresh instance through
        // create with arity 1, runs it with Unit, and returns Unit whatever invokeSuspend
        // returned.
        SingleEditSuspendLambda suspendLambda = (SingleEditSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the exception carried by a failure result; any normal value passes, and Unit is
        // returned.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
