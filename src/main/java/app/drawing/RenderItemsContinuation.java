/*
 * Holds the resume state of StrokePainter.renderItems, keeping a String, the painter and a List
 * across suspensions, with label as the resume point.
 */
package app.drawing;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderItemsContinuation extends ContinuationImpl {
    public String L$0;
    public StrokePainter L$1;
    public List L$2;
    public Object result;
    public int label;
    public final StrokePainter processor;

    public RenderItemsContinuation(StrokePainter processor, Continuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters renderItems with null arguments and passes this object, which carries the
        // stored result.
        return processor.renderItems(null, null, this);
    }
}
