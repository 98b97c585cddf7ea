package app.gesture

import app.ads.k

/**
 * Runs animateFloatCoroutine toward 1.0f, wrapped in k.v0.
 */
suspend fun resetAnimationCoroutine(viewModel: SwipeAnimationState) {
    // Target 1.0f is fixed here, whatever the current float value is.
    k.v0 { animateFloatCoroutine(viewModel, 1.0f) }
}
