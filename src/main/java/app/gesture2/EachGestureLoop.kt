/*
 * Runs a gesture loop on the given pointer scope. Each gesture reports its first down, starts a
 * timer in the receiver scope, then follows one pointer through later events. Once the timer has
 * fired, every change is forwarded to onMove, and onUp is reported when no pointer is pressed.
 */
package app.gesture2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.eachGestureLoop(
    inputScope: PointerInputScope,
    requireUnconsumed: Boolean,
    onDown: (PointerInputChange) -> Unit,
    pass: PointerEventPass,
    onMove: (List<PointerInputChange>) -> Unit,
    onUp: (PointerInputChange) -> Unit,
    delay: Long
) {
    inputScope.awaitEachGesture {
        var firstDown = awaitFirstDown(requireUnconsumed)

        onDown.invoke(firstDown)

        var pointerId: PointerId? = firstDown.id

        var isDelay = false

        // The timer runs in the receiver CoroutineScope, not the gesture scope. With delay 300,
        // events in the first 300 ms of a gesture are read but not forwarded.
        launch {
            delay(delay) // 延时
            isDelay = true
        }

        while (true) {
            val pointerEvent = awaitPointerEvent(pass = pass)

            if (pointerEvent.changes.none { it.pressed }) {
                onUp.invoke(firstDown)
                break
            }

            // Keeps the tracked pointer while it is in the event; if it is gone, this switches to
            // the first change, so tracking survives the first finger lifting.
            firstDown = pointerEvent.changes.firstOrNull { it.id == pointerId } ?: pointerEvent.changes.first()

            pointerId = firstDown.id

            if (isDelay) {
                onMove.invoke(pointerEvent.changes)
            }
        }
    }
}
