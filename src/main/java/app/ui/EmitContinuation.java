/*
 * Continuation used when FlowEmitter.emit suspends; resuming it calls emit again with this
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public EmitContinuation(FlowEmitter flowEmitter, Continuation completion) {
        super(completion);
        this.owner = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value is kept here for emit to read, and null is passed as the emitted
        // value.
        this.result = value;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
