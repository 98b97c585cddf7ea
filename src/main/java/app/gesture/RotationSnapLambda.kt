package app.gesture

import kotlinx.coroutines.CoroutineScope

class RotationSnapLambda(
    private val state: ZoomState,
    private val value: Float
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // When rotation is disabled, the snap is skipped and the current rotation value stays as it is.
        if (state.rotationEnabled) {
            state.rotationAnimatable.snapTo(value)
        }
    }
}
