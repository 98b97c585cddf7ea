/*
 * Suspends in detectTapGestures, handling only double taps, through a DoubleTapCallback built from
 * mode 1, the scope and the zoom state.
 */
package app.gesture

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.state2.DoubleTapCallback
import kotlinx.coroutines.CoroutineScope

suspend fun tapGestureCoroutine(
    pointerScope: PointerInputScope,
    scope: CoroutineScope,
    state: ZoomState
) {
    pointerScope.detectTapGestures(
        onDoubleTap = DoubleTapCallback(1, scope, state)
    )
}
