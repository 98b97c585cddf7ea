package app.gesture

/**
 * Suspends until floatAnimatable reaches targetValue or the animation is interrupted.
 */
suspend fun animateFloatCoroutine(viewModel: SwipeAnimationState, targetValue: Float) =
    viewModel.floatAnimatable.animateTo(targetValue)
