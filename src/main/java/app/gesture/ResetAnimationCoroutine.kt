package app.gesture

import kotlinx.coroutines.coroutineScope

/**
 * Runs animateScaleCoroutine toward 1.0f, wrapped in coroutineScope.
 */
suspend fun resetAnimationCoroutine(state: ZoomState) {
    // Target 1.0f is fixed here, whatever the current scale is.
    coroutineScope { animateScaleCoroutine(state, 1.0f) }
}
