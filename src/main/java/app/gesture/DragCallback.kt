/*
 * Turns pointer changes into drag updates that are reported only while the drag is enabled and the
 * last stored x lies at or below the threshold. Each accepted change overwrites the stored offset,
 * reports a value built from the threshold and the new x, and consumes the change.
 */
package app.gesture

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import h4.c0_2

class DragCallback(
    private val threshold: Float,
    private val onDrag: ((Any?) -> Unit)?,
    private val startOffset: MutableState<Any?>,
    private val enabled: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val change = arg as PointerInputChange
        // With threshold 50, a stored x of 30 passes if enabled is true, while a stored x of 80
        // returns without consuming the change.
        if (!(startOffset.value as Offset).x.let {
                if (it <= threshold) {
                    return@let enabled.value as Boolean
                }
                false
            }) {
            return
        }
        startOffset.value = change.position
        onDrag?.invoke(c0_2.p(threshold, (startOffset.value as Offset).x, 100.0f))
        change.consume()
    }
}
