/*
 * Draws one outline with a 3dp stroke, centered in the draw area, and then draws the node's
 * content over it.
 */
package cropper.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal class CropOutlineDrawer(
    private val containerWidth: Float,
    private val outlineWidth: Float,
    private val containerHeight: Float,
    private val outlineHeight: Float,
    private val outline: Outline,
    private val strokeColor: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // For example, a 100px-wide container with an 80px-wide outline gives dx = 10, which
        // leaves equal space on both sides.
        val dx = ((containerWidth - outlineWidth) / 2)
        val dy = ((containerHeight - outlineHeight) / 2)
        scope.drawContext.transform.translate(dx, dy)
        scope.drawOutline(
            outline = outline,
            color = strokeColor,
            style = Stroke(width = with(scope) { 3.dp.toPx() })
        )
        // Reversing the translation keeps drawContent from being shifted by the centering offset.
        scope.drawContext.transform.translate(-dx, -dy)
        // The content is drawn last, so it sits on top of the outline stroke.
        scope.drawContent()
    }
}
