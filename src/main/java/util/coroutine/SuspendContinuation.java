/*
 * Stores the resumed result for SuspendOwner.process, sets the sign bit of labelState, and calls
 * process with two nulls and this continuation.
 */
package util.coroutine;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendOwner savedOwner;
    public Object result;

    public int labelState;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
