/*
 * Animates the vertical drag offset from its current value by dragAmount.y.
 */
package app.ui.imagecontainer

import androidx.compose.ui.geometry.Offset

suspend fun OffsetYAnimation(
    dragState: DragState,
    dragAmount: Offset,
) {
    dragState.offsetY.animateTo(dragState.offsetY.value + dragAmount.y)
}
