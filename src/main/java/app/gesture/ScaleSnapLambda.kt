/*
 * Sets the zoom scale animation directly to the given value, and is skipped entirely while scaling
 * is disabled.
 */
package app.gesture

import kotlinx.coroutines.CoroutineScope

class ScaleSnapLambda(
    private val state: ZoomState,
    private val value: Float
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (state.scaleEnabled) {
            state.scaleAnimatable.snapTo(value)
        }
    }
}
