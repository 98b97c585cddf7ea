/*
 * Forwards one gesture step to the zoom state's transform update, with the pointer area's current
 * size, the event offset and scale, and a fixed 1.0.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class ScaleGestureLambda(
    private val state: ZoomState,
    private val scope: PointerInputScope,
    private val startOffset: Offset,
    private val scale: Float
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val size = scope.size

        state.updateTransform(size, startOffset, scale, 1.0f)
    }
}
