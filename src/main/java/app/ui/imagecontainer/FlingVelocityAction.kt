/*
 * Flings the drag state with the velocity its tracker has recorded.
 */
package app.ui.imagecontainer

import androidx.compose.ui.geometry.Offset

suspend fun FlingVelocityAction(
    scale: DragState
) {
    val velocity = scale.velocityTracker.calculateVelocity()
    scale.flingDragState(velocity = Offset(velocity.x, velocity.y))
}
