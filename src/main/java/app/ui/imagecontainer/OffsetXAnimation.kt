/*
 * Animates the horizontal drag offset from its current value by dragAmount.x.
 */
package app.ui.imagecontainer

import androidx.compose.ui.geometry.Offset

suspend fun OffsetXAnimation(
    dragState: DragState,
    dragAmount: Offset,
) {
    dragState.offsetX.animateTo(dragState.offsetX.value + dragAmount.x)
}
