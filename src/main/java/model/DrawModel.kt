// The draw model StrokePainter paints: the renderer, the backgrounds, the elements, the brush and shape kinds, and
// the stroke sizes relative to the image.
package model

import android.graphics.Bitmap
import geometry.PixelSize

/** Paints elements on a background, or strokes on an image (the draw and erase tools). */
interface StrokeRenderer {
    suspend fun drawShapes(background: Background, shapes: List<DrawElement>, p: String): Bitmap?
    suspend fun drawStrokes(strokes: List<DrawElement>, backBmp: Bitmap?, p: String): Bitmap?
    suspend fun renderItems(items: List<DrawElement>, path: String): Bitmap?
}

/** What the elements are drawn on. */
sealed interface Background

/** A blank background of [width] x [height] pixels in the ARGB [color]. */
class ColorBackground(val width: Int, val height: Int, val color: Int) : Background

/** The image at the Uri the renderer is given. */
object ImageBackground : Background

/** An image in memory: the filters screen's image that a mask is applied to. */
class BitmapBackground(val bitmap: Bitmap) : Background

/** An element drawn on a background. */
interface DrawElement

/** The plain pen: round ends. */
object PenBrush

/** The highlighter: square ends. */
object MarkerBrush

/** The neon laser: a white core in a glow of the stroke's colour. */
object NeonBrush

/** A brush that filters the image under it instead of painting. */
sealed interface FilterBrush

/** Pixelates the image under the stroke in cells of [size] pixels. */
class MosaicBrush(val size: Int) : FilterBrush

/** Blurs the image under the stroke with [radius]. */
class BlurBrush(val radius: Float) : FilterBrush

/** Runs a mask's [filters] (the filter list's transformations) on the image under the stroke. */
class MaskBrush(val filters: List<Any>) : FilterBrush

/** The shape kinds: a free-hand stroke, and the shapes built from a stroke's ends. */
object FreeDraw
object Line
object Arrow
object Rectangle
object Square
object Circle

object Dimensions {
    /** [value], in thousandths of an image's width, in pixels of an image of [size]. */
    fun scale(value: Float, size: PixelSize): Float = value * size.width / 1000f
}
