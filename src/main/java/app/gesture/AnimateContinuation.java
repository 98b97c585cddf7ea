/*
 * Holds a suspended animate call on a ZoomState: saved fields, the resumed result and a state
 * label. On resumption it stores the result, flags label and calls owner.animate again with zero
 * arguments and itself.
 */
package app.gesture;

public final class AnimateContinuation extends m3.c_2 {
    public ZoomState target;
    public float startX;
    public float startY;
    public Object result;
    public int label;
    public final ZoomState owner;

    public AnimateContinuation(ZoomState zoomState, k3.e continuation) {
        super(continuation);
        this.owner = zoomState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(0L, 0L, 0.0f, 0.0f, this);
    }
}
