package app.gesture

import kotlinx.coroutines.CoroutineScope

class AlphaSnapLambda(
    private val state: SwipeAnimationState,
    private val value: Float
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // When alpha is disabled, the snap is skipped and the current alpha value stays as it is.
        if (state.alphaEnabled) {
            state.alphaAnimatable.snapTo(value)
        }
    }
}
