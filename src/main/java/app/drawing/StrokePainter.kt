/*
 * Renders lists of Stroke elements into bitmaps with an Android Canvas, building each paint as a
 * Compose Paint and converting it to a framework Paint. drawShapes builds a base bitmap from the
 * background and draws every stroke or filter-brush region onto a mutable copy. It then composites
 * that copy over the untouched base. drawStrokes and renderItems work the other way round:
 * ordinary strokes punch transparent holes, and eraser strokes restore pixels from the image at
 * the given path. Every stroke path is first rescaled from the canvas size it was recorded at to
 * the bitmap's pixel size.
 */
package app.drawing

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Paint as ComposePaint
import filters.BlurFilter
import filters.MosaicFilter
import geometry.PixelSize
import images.ImageRepository
import model.Arrow
import model.Background
import model.BitmapBackground
import model.BlurBrush
import model.Circle
import model.ColorBackground
import model.Dimensions
import model.DrawElement
import model.FilterBrush
import model.ImageBackground
import model.Line
import model.MarkerBrush
import model.MaskBrush
import model.MosaicBrush
import model.NeonBrush
import model.Rectangle
import model.Square
import model.StrokeRenderer
import strokes.Stroke
import util.BitmapUtils

/**
 * source is the repository used for every image load and for applying filters.
 */
class StrokePainter(private val source: ImageRepository) : StrokeRenderer {

    companion object {
        /**
         * Scales all points of the path from the size it was drawn at to the actual size of the image.
         */
        private fun scalePath(painter: StrokePainter, strokePath: Path, newSize: PixelSize, oldSize: PixelSize): Path {
            // Each axis scales independently, so a path recorded on a 1000x500 canvas and drawn
            // into a 2000x1500 bitmap gets factors 2.0 and 3.0. This stretches the path unevenly
            // when the aspect ratios differ.
            val xScale = newSize.width.toFloat() / oldSize.width.toFloat()
            val yScale = newSize.height.toFloat() / oldSize.height.toFloat()

            // The Android path is copied before transforming so the stroke's stored path keeps its
            // recorded coordinates.
            val path = android.graphics.Path(strokePath.asAndroidPath())

            val matrix = Matrix()
            matrix.setScale(
                xScale,
                yScale,
            )
            path.transform(matrix)

            return path.asComposePath()
        }

        /**
         * Returns a new bitmap with bmp1's size and config, with bmp1 drawn first and bmp2 drawn
         * source-over at the origin. Any part of bmp2 beyond bmp1's bounds is cut off, and a null
         * config on bmp1 makes the !! throw.
         */
        fun overlay(bmp1: Bitmap, bmp2: Bitmap): Bitmap {
            val bmOverlay = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config!!)
            val canvas = Canvas(bmOverlay)
            canvas.drawBitmap(bmp1, Matrix(), null)
            canvas.drawBitmap(bmp2, 0f, 0f, null)
            return bmOverlay
        }
    }


    override suspend fun drawShapes(background: Background, shapes: List<DrawElement>, p: String): Bitmap? {
        val backBmp: Bitmap? = when (background) {
            is ColorBackground -> {
                Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888).apply {
                    Canvas(this).run {
                        val paint = Paint().apply {
                            color = background.color
                        }
                        drawRect(0f, 0f, background.width.toFloat(), background.height.toFloat(), paint)
                    }
                }
            }

            is ImageBackground -> {
                BitmapUtils.loadBitmap(source, p)
            }

            is BitmapBackground -> background.bitmap

            else -> null
        }

        // The drawing goes into a mutable copy so that backBmp stays unchanged for the filter
        // merge and the final overlay. An unrecognised background or a failed image load returns
        // null here.
        val bmp = backBmp?.copy(backBmp.config!!, true) ?: return null


        Canvas(bmp).run {

            val size = PixelSize(width, height)
            if (background is ColorBackground) {
                drawColor(background.color)
            }


            for (element in shapes) {
                // Each element must be a Stroke; any other DrawElement makes this cast throw
                // ClassCastException.
                element as Stroke
                val color = element.color
                val strokeWidth = Dimensions.scale(element.width, size)
                val path = scalePath(this@StrokePainter, element.path, size, element.canvasSize)

                // Shapes drawn with square stroke caps
                val squareCap = listOf(Line, Arrow, Rectangle, Square).any { element.shape::class.isInstance(it) }
                // Shapes drawn filled
                val filled = listOf(Rectangle, Square, Circle).any { element.shape::class.isInstance(it) }

                val brush = element.brush
                val isEraser = element.isEraser
                // Filter brushes produce no paint of their own. Instead they filter the background
                // plus everything drawn so far, then keep only the part under this stroke.
                if (brush is FilterBrush && !isEraser) {
                    // Apply the brush's filters to the current image and keep only the part covered by the path
                    val merged = overlay(backBmp, bmp)
                    val filters = when (brush) {
                        is MosaicBrush -> {
                            // A brush size of 15 falls in the middle band, giving
                            // MosaicFilter(Pair(0.5f, 15)). Sizes below 10 get 0.8 and sizes of 20
                            // or more get 0.3.
                            val intensity = if (brush.size < 10) 0.8f else if (brush.size < 20) 0.5f else 0.3f
                            listOf(MosaicFilter(Pair(intensity, brush.size)))
                        }

                        is BlurBrush -> {
                            // Blur first pixelates with a fixed 20 and an intensity banded by
                            // radius in the same way, then blurs with the radius itself. A radius
                            // of 25f gives MosaicFilter(Pair(0.3f, 20)) followed by
                            // BlurFilter(25f).
                            val intensity = if (brush.radius < 10f) 0.8f else if (brush.radius < 20f) 0.5f else 0.3f
                            listOf(MosaicFilter(Pair(intensity, 20)), BlurFilter(brush.radius))
                        }

                        is MaskBrush -> brush.filters

                        else -> emptyList()
                    }
                    // If filtering yields null, nothing is drawn for this stroke and the loop
                    // moves on.
                    val filtered = BitmapUtils.applyFilters(source, merged, filters)
                    val masked = filtered?.let {
                        val image = it.asImageBitmap()
                        val paint = ComposePaint()
                        // Filled shapes keep the whole enclosed area. Other shapes keep a band of
                        // strokeWidth around the path, with square or round caps chosen the same
                        // way as in ordinary drawing.
                        if (filled) {
                            paint.style = PaintingStyle.Fill
                        } else {
                            paint.style = PaintingStyle.Stroke
                            paint.strokeWidth = strokeWidth
                            if (squareCap) {
                                paint.strokeCap = StrokeCap.Square
                            } else {
                                paint.strokeCap = StrokeCap.Round
                                paint.strokeJoin = StrokeJoin.Round
                            }
                        }
                        paint.color = Color.Transparent
                        paint.blendMode = BlendMode.Clear

                        // Clear everything outside the path
                        val target = image.asAndroidBitmap()
                        val inversePath = android.graphics.Path(path.asAndroidPath())
                        val maskCanvas = Canvas(target)
                        // INVERSE_WINDING flips which side the Clear paint covers, so the filtered
                        // pixels survive only within the path's shape.
                        inversePath.fillType = android.graphics.Path.FillType.INVERSE_WINDING
                        maskCanvas.drawPath(inversePath, paint.asFrameworkPaint())
                        target.asImageBitmap()
                    }
                    if (masked != null) {
                        // The masked patch is drawn source-over, so its transparent surroundings
                        // leave the canvas untouched.
                        drawBitmap(masked.asAndroidBitmap(), 0f, 0f, Paint())
                    }
                    // The continue skips the ordinary paint setup, so filter brushes never get a
                    // colour, shadow or blur mask.
                    continue
                }

                val nativePath = path.asAndroidPath()
                val paint = ComposePaint()
                // Eraser strokes clear bmp's pixels to transparent. The final overlay then shows
                // backBmp through them, which restores the background.
                paint.blendMode = if (!isEraser) paint.blendMode else BlendMode.Clear
                if (isEraser) {
                    paint.style = PaintingStyle.Stroke
                    paint.strokeWidth = strokeWidth
                    paint.strokeCap = StrokeCap.Round
                    paint.strokeJoin = StrokeJoin.Round
                } else if (filled) {
                    paint.style = PaintingStyle.Fill
                } else {
                    paint.style = PaintingStyle.Stroke
                    // Marker brushes and square-cap shapes get square caps with the default join;
                    // all other strokes get round caps and joins.
                    if (brush !is MarkerBrush && !squareCap) {
                        paint.strokeCap = StrokeCap.Round
                        paint.strokeJoin = StrokeJoin.Round
                    } else {
                        paint.strokeCap = StrokeCap.Square
                    }
                    paint.strokeWidth = strokeWidth
                }
                paint.color = color
                // Compose Paint alpha is a float from 0 to 1, taken here from the stroke colour.
                paint.alpha = color.alpha

                val nativePaint = paint.asFrameworkPaint()
                val blur = element.blur
                // Neon strokes get an opaque white core, which replaces the colour and alpha set
                // above. They also get a glow in the stroke colour at 0.8 alpha, whose radius is
                // the scaled blur value.
                if (brush is NeonBrush && !isEraser) {
                    nativePaint.color = Color.White.toArgb()
                    nativePaint.setShadowLayer(
                        Dimensions.scale(blur, size),
                        0f,
                        0f,
                        color.copy(alpha = 0.8f).toArgb(),
                    )
                } else if (blur > 0f) {
                    // Other strokes with positive blur get a normal blur mask of the scaled
                    // radius, which softens both edges of the stroke.
                    nativePaint.maskFilter = BlurMaskFilter(
                        Dimensions.scale(blur, size),
                        BlurMaskFilter.Blur.NORMAL,
                    )
                }
                drawPath(nativePath, nativePaint)
            }

            // Returning inside run exits drawShapes. Compositing bmp over backBmp makes
            // transparent eraser pixels show the original background.
            return overlay(backBmp, bmp)
        }
    }

    /**
     * Ordinary strokes here clear pixels in a mutable copy of backBmp, while eraser strokes paint
     * the image loaded from p back through an ImageShader. A null backBmp or a failed copy returns
     * null.
     */
    override suspend fun drawStrokes(strokes: List<DrawElement>, backBmp: Bitmap?, p: String): Bitmap? {
        val b = backBmp ?: return null
        val bmp: Bitmap = b.copy(b.config!!, true) ?: return null

        Canvas(bmp).run {

            val size = PixelSize(width, height)

            // Src copies the pixels as they are: source-over of the image onto itself raised its translucent alpha.
            drawBitmap(bmp, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC) })
            // Erased strokes are painted back from the original image
            val shader = BitmapUtils.loadBitmap(source, p)?.let {
                ImageShader(it.asImageBitmap())
            }

            for (element in strokes) {
                element as Stroke
                val path = scalePath(this@StrokePainter, element.path, size, element.canvasSize)
                val nativePath = path.asAndroidPath()

                val paint = ComposePaint()
                if (element.isEraser) {
                    // The shader is anchored at the canvas origin, so each erased pixel takes the
                    // loaded image's pixel at the same coordinates. Beyond the image's bounds,
                    // ImageShader's default clamp tiling repeats the edge pixels.
                    paint.shader = shader
                } else {
                    paint.blendMode = BlendMode.Clear
                }
                // Every stroke here uses round caps and joins, regardless of its shape or brush.
                paint.style = PaintingStyle.Stroke
                paint.strokeCap = StrokeCap.Round
                paint.strokeWidth = Dimensions.scale(element.width, size)
                paint.strokeJoin = StrokeJoin.Round

                var nativePaint = paint.asFrameworkPaint()
                // A positive blur softens the cleared or restored band with a normal blur mask of
                // the scaled radius.
                if (element.blur > 0) {
                    nativePaint = nativePaint.apply {
                        maskFilter =
                            BlurMaskFilter(
                                Dimensions.scale(element.blur, size),
                                BlurMaskFilter.Blur.NORMAL,
                            )
                    }
                }
                drawPath(
                    nativePath,
                    nativePaint,
                )
            }
        }

        return bmp
    }

    /**
     * The same path supplies both the base bitmap and the eraser shader, so erasing restores
     * exactly the pixels loaded here. A failed load makes drawStrokes return null.
     */
    override suspend fun renderItems(items: List<DrawElement>, path: String): Bitmap? {
        val bitmap = BitmapUtils.loadBitmap(source, path)
        return drawStrokes(items, bitmap, path)
    }


}
