// The zoom state's double-tap handler: kind 1 (the only one constructed) animates the zoom back to 1 and the pan back to zero.
package app.ui.state2

import androidx.compose.ui.geometry.Offset
import app.gesture.ZoomState
import app.gesture.animateOffsetCoroutine
import app.gesture.resetAnimationCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DoubleTapCallback(val kind: Int, private val scope: CoroutineScope, private val state: ZoomState) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        scope.launch { resetAnimationCoroutine(state) }
        scope.launch { animateOffsetCoroutine(state, Offset.Zero) }
    }
}
