/*
 * Holds the suspended state of StrokePainter.drawStrokes: the painter, a List, a Bitmap, a
 * PixelSize and a Canvas kept across a suspension, plus label marking where to resume.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import geometry.PixelSize;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawStrokesContinuation extends ContinuationImpl {
    public StrokePainter L$0;
    public List L$1;
    public Bitmap L$2;
    public PixelSize L$3;
    public Canvas L$4;
    public Object result;
    public int label;
    public final StrokePainter engine;

    public DrawStrokesContinuation(StrokePainter engine, Continuation continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters drawStrokes with null arguments and hands over this object with the
        // result just stored.
        return engine.drawStrokes(null, null, null, this);
    }
}
