/*
 * Suspends until the offset animatable of the given ZoomState reaches the target offset.
 */
package app.gesture

import androidx.compose.ui.geometry.Offset

suspend fun animateOffsetCoroutine(state: ZoomState, offset: Offset) =
    state.offsetAnimatable.animateTo(offset)
