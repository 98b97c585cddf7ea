/*
 * Masks an image bitmap in place by one of three styles: a shape outline, a vector path scaled to
 * the target rect, or a bitmap scaled to it. Each branch opens a layer over the canvas clip bounds
 * using blendPaint, draws the mask with fillPaint, and then draws the image with SrcIn so that
 * only the pixels covered by the mask remain. Restoring the layer writes the result back into the
 * same bitmap. The two paints are created once per drawer and shared by every call.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.style.BitmapStyle
import app.style.BitmapStyleData
import app.style.ImageStyle
import app.style.PathStyle
import app.style.PathStyleData
import app.style.ShapeStyle

class ShapeImageDrawer {
    @JvmField
    val blendPaint: Paint = Paint().apply {
        // SrcIn keeps source pixels only where the destination already has coverage, which turns
        // the drawn mask into a stencil for the image.
        blendMode = BlendMode.SrcIn
    }

    @JvmField
    val fillPaint: Paint = Paint()

    // Masks the image bitmap in place with a shape, a path or a bitmap.
    fun drawShaped(rect: Rect, imageBitmap: ImageBitmap, density: Density, layoutDirection: LayoutDirection, mode: ImageStyle) {
        // The styles are tested in order ShapeStyle, PathStyle, BitmapStyle, and any other
        // ImageStyle leaves the bitmap untouched. Only rect's size is used, so the outline is laid
        // out from the origin.
        if (mode is ShapeStyle) {
            val path = Path()
            path.addOutline(mode.shape.createOutline(rect.size, layoutDirection, density))
            val canvas = Canvas(imageBitmap)
            // A Canvas built on a bitmap clips to that bitmap's bounds, so the layer covers every
            // pixel, not just rect.
            val clipBounds = canvas.nativeCanvas.clipBounds
            canvas.saveLayer(clipBounds.toComposeRect(), blendPaint)
            canvas.drawPath(path, fillPaint)
            canvas.drawImage(imageBitmap, Offset.Zero, blendPaint)
            canvas.restore()
        } else if (mode is PathStyle) {
            val path = Path()
            path.addPath((mode as PathStyleData).pathData)
            val pathSize = path.getBounds().size
            val targetSize = rect.size
            val matrix = Matrix()
            // Stretches the path's bounds onto rect; a 24×24 path in a 240×120 rect gets factors
            // 10 and 5. A path of zero width or height gives an infinite or NaN factor.
            matrix.postScale(targetSize.width / pathSize.width, rect.height / pathSize.height)
            if (path is AndroidPath) {
                path.internalPath.transform(matrix)
                // Scaling can leave the bounds away from the origin; bounds at (20, 30) are moved
                // by (-20, -30) so the path starts at the bitmap's corner.
                path.translate(Offset(-path.getBounds().left, -path.getBounds().top))
                val canvas = Canvas(imageBitmap)
                val clipBounds = canvas.nativeCanvas.clipBounds
                canvas.saveLayer(clipBounds.toComposeRect(), blendPaint)
                canvas.drawPath(path, fillPaint)
                canvas.drawImage(imageBitmap, Offset.Zero, blendPaint)
                canvas.restore()
                return
            }
            // The matrix transform needs the underlying android.graphics.Path, so this throw is
            // reached for any other Path implementation.
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        } else if (mode is BitmapStyle) {
            val overlayBitmap = (mode as BitmapStyleData).bitmap.asAndroidBitmap()
            // The rect's size is truncated to whole pixels, and a side under one pixel becomes 0,
            // which makes createScaledBitmap throw IllegalArgumentException.
            val scaledBitmap = Bitmap.createScaledBitmap(overlayBitmap, rect.width.toInt(), rect.height.toInt(), true)
            val overlayImage = scaledBitmap.asImageBitmap()
            val canvas = Canvas(imageBitmap)
            val clipBounds = canvas.nativeCanvas.clipBounds
            canvas.saveLayer(clipBounds.toComposeRect(), blendPaint)
            // Here the overlay's own alpha is the mask, so the image is cleared wherever the
            // overlay is transparent.
            canvas.drawImage(overlayImage, Offset.Zero, fillPaint)
            canvas.drawImage(imageBitmap, Offset.Zero, blendPaint)
            canvas.restore()
        }
    }
}
