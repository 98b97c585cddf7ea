package app.gesture

/**
 * Suspends until scaleAnimatable reaches targetValue or the animation is interrupted.
 */
suspend fun animateScaleCoroutine(state: ZoomState, targetValue: Float) =
    state.scaleAnimatable.animateTo(targetValue)
