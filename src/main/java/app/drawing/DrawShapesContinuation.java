/*
 * Holds the suspended state of StrokePainter.drawShapes. Its fields keep the values that must
 * outlive a suspension, and label records where the call resumes.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.compose.ui.graphics.Path;

import geometry.PixelSize;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawShapesContinuation extends ContinuationImpl {
    /**
     * The L$ fields keep objects between suspensions, F$0 keeps a float, and I$0 and I$1 keep
     * ints.
     */
    public StrokePainter L$0;
    public Object L$1;
    public Object L$2;
    public Bitmap L$3;
    public PixelSize L$4;
    public Canvas L$5;
    public Canvas L$6;
    public Iterator L$7;
    public Path L$8;
    public float F$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final StrokePainter engine;

    public DrawShapesContinuation(StrokePainter engine, Continuation continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The arguments are null here; the resumed call receives this continuation, with its saved
        // fields and flagged label.
        return engine.drawShapes(null, null, null, this);
    }
}
