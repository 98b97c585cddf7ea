/*
 * Holds the state of a suspended collector.emit call so that the call can be re-entered when it
 * resumes.
 */
package app.settings;

import app.flow.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value and this object, which now holds the resume result and
        // the flagged label.
        return this.collector.emit(null, this);
    }
}
