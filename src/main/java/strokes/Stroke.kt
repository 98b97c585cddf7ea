// A stroke drawn on the draw canvas, as StrokePainter paints it on the image.
package strokes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import geometry.PixelSize
import model.DrawElement

/**
 * [path] in the coordinates of a canvas of [canvasSize]; [width] and [blur] in thousandths of the image's width
 * (model.Dimensions); [shape] and [brush] are kinds of model; an eraser stroke clears what was drawn under it.
 */
class Stroke(
    val path: Path,
    val canvasSize: PixelSize,
    val width: Float,
    val blur: Float,
    val color: Color,
    val shape: Any,
    val brush: Any,
    val isEraser: Boolean
) : DrawElement
