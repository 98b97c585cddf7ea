/*
 * A single draw callback whose kind decides how state and the draw scope are read. Kind 0 treats
 * state as an Outline and the argument as a ContentDrawScope, then strokes the outline 6dp wide,
 * centered, before drawing the content. Kind 1 fills the whole area with color at an alpha read
 * from a State. Any other kind draws the letter "N" using a TextMeasurer held in state. Each cast
 * depends on kind matching how the object was built, and a mismatch throws ClassCastException.
 */
package cropper.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp

internal class OverlayDrawer(
    private val state: Any,
    private val color: Color,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * This constructor always sets kind 1, so state is read as an alpha State.
     */
    constructor(color: Color, state: State<Float>) : this(state, color, 1)

    override fun invoke(p0: Any) {
        when (kind) {
            0 -> {
                val scope = p0 as ContentDrawScope
                val containerWidth: Float = scope.size.width
                val containerHeight: Float = scope.size.height
                val outline = state as Outline
                val outlineWidth: Float = outline.bounds.width
                val outlineHeight: Float = outline.bounds.height
                // The centering works as in CropOutlineDrawer: half of the free space on each
                // axis.
                val dx = (containerWidth - outlineWidth) / 2
                val dy = (containerHeight - outlineHeight) / 2
                scope.drawContext.transform.translate(dx, dy)
                scope.drawOutline(
                    outline = outline,
                    color = color,
                    style = Stroke(
                        width = with(scope) { 6.dp.toPx() }
                    )
                )
                // The translation is undone before drawContent so the content keeps its own
                // position.
                scope.drawContext.transform.translate(-dx, -dy)
                scope.drawContent()
            }

            1 -> {
                // This hands off to the DrawScope overload, which checks kind again to pick the
                // fill or the text.
                invoke(p0 as DrawScope)
            }

            else -> {
                invoke(p0 as DrawScope)
            }

        }
    }

    fun invoke(p0: DrawScope) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val alphaState = state as State<Number>
                // Without size or position arguments, drawRect covers the whole draw area.
                p0.drawRect(
                    color = color,
                    alpha = alphaState.value.toFloat()
                )
            }

            else -> {
                val textMeasurer = state as TextMeasurer
                p0.drawText(
                    textMeasurer, "N", Offset(p0.size.width / 2f, p0.size.height / 2f), TextStyle(
                        color = color
                    )
                )
            }
        }
    }
}
