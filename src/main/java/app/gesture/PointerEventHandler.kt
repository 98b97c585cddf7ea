/*
 * Routes each pointer callback to one of three behaviours, chosen by the kind code fixed at
 * construction: 0 scales a ZoomState, 1 runs a swipe on an ItemHolder, and any other value updates
 * a DragItemState. The untyped owner and callback are cast inside each branch, so they must match
 * the kind, or the first event throws a ClassCastException. Each branch launches its main work in
 * the coroutine scope, so the handler does not wait for that work to finish.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.drag.DragItemState
import app.drag.DragItemUpdate
import app.function.ValueCallback
import app.item.ItemHolder
import app.ui.callbacks.SwipeEventLambda
import h4.h
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PointerEventHandler(
    private val coroutineScope: CoroutineScope,
    private val owner: Any?,
    private val callback: Any?,
    private val kind: Int
) : (Offset, Offset, Float, Float, PointerInputChange, List<PointerInputChange>) -> Unit {

    /**
     * This constructor fixes kind to 2, so it always takes the drag branch, with a drag state as
     * owner and a predicate as callback.
     */
    constructor(
        dragState: DragItemState,
        dragConfig: (Float, Offset, Float) -> Boolean,
        coroutineScope: CoroutineScope
    ) : this(coroutineScope, dragState, dragConfig, 2)

    fun handlePointerEvent(
        position: Offset,
        delta: Offset,
        dx: Float,
        dy: Float,
        mainPointer: PointerInputChange,
        pointerList: List<PointerInputChange>
    ) {
        when (kind) {
            0 -> {
                // Scale gesture
                val state = owner as ZoomState
                val pointerScope = callback as PointerInputScope
                // Only the delta and dx arguments reach the scale step; position, dy and the
                // pointer changes are ignored here.
                coroutineScope.launch {
                    ScaleGestureLambda(
                        state = state,
                        scope = pointerScope,
                        startOffset = delta,
                        scale = dx
                    ).invoke(this)
                }
            }
            1 -> {
                // Swipe gesture
                val swipeHolder = callback as ItemHolder
                coroutineScope.launch {
                    SwipeEventLambda(
                        itemHolder = swipeHolder,
                        startTime = position,
                        startOffset = delta,
                        velocity = dx,
                        acceleration = dy,
                        pointer = mainPointer,
                        positionList = pointerList
                    ).invoke(this)
                }
                // The owner may be null in this branch; then no callback fires, but the swipe is
                // still launched.
                val onSwipeCallback = owner as ValueCallback?
                onSwipeCallback?.invoke(h(swipeHolder))
                mainPointer.consume()
            }
            else -> {
                // Drag gesture
                val dragState = owner as DragItemState
                val dragConfig = callback as (Float, Offset, Float) -> Boolean
                val angle = dragState.angle()
                val sensitivity = dragState.offset()
                val velocity = (dragState.velocity.value as Number).toFloat()
                // The predicate sees angle, offset and velocity as read now, before the launched
                // update runs; its result goes into that update and also decides below whether the
                // main change is consumed.
                val result = dragConfig(angle, sensitivity, velocity)
                coroutineScope.launch {
                    DragItemUpdate(
                        dragState,
                        position,
                        result,
                        delta,
                        dx,
                        dy,
                        mainPointer,
                        pointerList
                    ).invoke(this)
                }
                if (result) {
                    mainPointer.consume()
                }
            }
        }
    }

    override fun invoke(
        position: Offset,
        delta: Offset,
        dx: Float,
        dy: Float,
        mainPointer: PointerInputChange,
        pointerList: List<PointerInputChange>
    ) {
        handlePointerEvent(position, delta, dx, dy, mainPointer, pointerList)
    }
}
