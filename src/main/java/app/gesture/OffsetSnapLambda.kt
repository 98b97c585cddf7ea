/*
 * Jumps the zoom offset animation to the given offset without animating, doing nothing while
 * panning is disabled.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class OffsetSnapLambda(
    private val state: ZoomState,
    private val offset: Offset
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (state.panEnabled) {
            state.offsetAnimatable.snapTo(offset)
        }
    }
}
