package app.gesture

import kotlinx.coroutines.coroutineScope

/**
 * Runs animateFloatCoroutine toward 1.0f, wrapped in coroutineScope.
 */
suspend fun resetAnimationCoroutine(viewModel: SwipeAnimationState) {
    // Target 1.0f is fixed here, whatever the current float value is.
    coroutineScope { animateFloatCoroutine(viewModel, 1.0f) }
}
