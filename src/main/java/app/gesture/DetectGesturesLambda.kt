package app.gesture

import androidx.compose.ui.input.pointer.PointerInputScope
import h4.g
import kotlinx.coroutines.CoroutineScope

class DetectGesturesLambda(
    private val scope: CoroutineScope,
    private val state: ZoomState
) {

    /**
     * Kind 0 selects the scale branch, which casts callback back to PointerInputScope to read its
     * size.
     */
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        // Only the gesture handler is passed; the other parameters keep their defaults
        pointerScope.g(
            block = PointerEventHandler(
                coroutineScope = scope,
                owner = state,
                callback = pointerScope,
                kind = 0
            )
        )
    }
}
