/*
 * Binds a pointer-input scope to three handlers that share the same offset and size states, so
 * what one handler writes the others can read; only the drag handler receives the threshold and
 * the onDrag callback.
 */
package app.gesture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.state2.StateSetter
import kotlin.jvm.internal.pointerGesture

class DragGestureLambda(
    private val offsetState: MutableState<Any?>,
    private val sizeState: MutableState<Any?>,
    private val threshold: Float,
    private val onDrag: (Any?) -> Unit
) {

    /**
     * The size state goes to all three handlers, and the offset state only to the first two.
     */
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // Only the first three handlers are passed; the remaining parameters keep their defaults
        pointerScope.pointerGesture(
            ImageStateCallback(0, offsetState, sizeState),
            DragCallback(
                threshold,
                onDrag,
                offsetState,
                sizeState
            ),
            StateSetter(sizeState, 1)
        )
    }
}
