/*
 * Runs the same per-gesture flow as an extension on the pointer-input scope: the first down goes
 * to onDown, a timer enables moves after delay milliseconds, one pointer is tracked across events,
 * and onUp fires once no pointer is pressed. Unlike the list variant, onMove receives only the
 * tracked change.
 */
package app.gesture2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PointerInputScope.forEachGestureScope(
    onDown: (PointerInputChange) -> Unit,
    onMove: (PointerInputChange) -> Unit,
    onUp: (PointerInputChange) -> Unit,
    delay: Long,
    requireUnconsumed : Boolean,
    pass : PointerEventPass,
) {
    // coroutineScope supplies the scope that launch needs inside the gesture. It returns only
    // after awaitEachGesture and every launched timer finish.
    coroutineScope {
        awaitEachGesture {
            var firstDown = awaitFirstDown(requireUnconsumed)

            onDown(firstDown)

            var pointerId : PointerId? = firstDown.id

            var isDelay = false

            launch {
                delay(delay) // 延时
                isDelay = true
            }

            do {
                val pointerEvent = awaitPointerEvent(pass = pass)

                // This is checked before tracking, so the up event never reaches onMove, and onUp
                // receives the change tracked from the previous event.
                if (pointerEvent.changes.none { it.pressed }) {
                    onUp(firstDown)
                    break
                }

                firstDown = pointerEvent.changes.firstOrNull { it.id == pointerId } ?: pointerEvent.changes.first()

                pointerId = firstDown.id

                if (isDelay) {
                    onMove(firstDown)
                }
            } while (true)
        }
    }
}
