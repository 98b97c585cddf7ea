/*
 * Centers a zoomed image by setting the drag offsets to half of how far its scaled size overflows
 * the container.
 */
package app.ui.imagecontainer

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableIntState

suspend fun CenterOffsetAnimator(
    scale: DragState,
    constraintsRef: BoxWithConstraintsScope,
    scaledWidthInt: MutableIntState,
    scaledHeightInt: MutableIntState
) {
    // Example: width 1000 at scale 2 in a 1200-wide box overflows by 800, so the offset is 400; a
    // smaller image clamps to 0.
    val totalWidth =
        scaledWidthInt.intValue.times(scale.currentScale()).minus(constraintsRef.constraints.maxWidth)
            .coerceAtLeast(.0f)


    val totalHeight =
        scaledHeightInt.intValue.times(scale.currentScale()).minus(constraintsRef.constraints.maxHeight)
            .coerceAtLeast(.0f)

    scale.centerDragState(
        initialOffsetX = totalWidth / 2f,
        initialOffsetY = totalHeight / 2f
    )
}
