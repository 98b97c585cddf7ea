package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.CanvasKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.OutlineKt;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.graphics.k;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import app.style.BitmapStyle;
import app.style.BitmapStyleData;
import app.style.ImageStyle;
import app.style.PathStyle;
import app.style.PathStyleData;
import app.style.ShapeStyle;

/**
 * Both paints are created once and reused by every drawShaped call. Blending only happens through
 * blendPaint, which uses SrcIn.
 */
public final class ShapeImageDrawer {
    public final Paint blendPaint;
    public final Paint fillPaint;

    public ShapeImageDrawer() {
        Paint paint = AndroidPaint_androidKt.Paint();
        // With SrcIn, a source pixel is kept only where the destination already has alpha. Every
        // masking step below relies on this.
        paint.setBlendMode_s9anfk8(BlendMode.Companion.getSrcIn_0nO6VwU());
        this.blendPaint = paint;
        this.fillPaint = AndroidPaint_androidKt.Paint();
    }

    // Masks the image bitmap in place with a shape, a path or a bitmap.
    public final void drawShaped(Rect rect, ImageBitmap imageBitmap, Density density, LayoutDirection layoutDirection, ImageStyle mode) {
        Paint blendPaint = this.blendPaint;
        Paint fillPaint = this.fillPaint;
        // Only the rect's size is used; its position is ignored. An ImageStyle of any other type
        // falls through and leaves the bitmap unchanged.
        if (mode instanceof ShapeStyle) {
            Path path = AndroidPath_androidKt.Path();
            OutlineKt.addOutline(path, ((ShapeStyle) mode).getShape().createOutline_Pq9zytI(rect.getSize_NH_jbRc(), layoutDirection, density));
            Canvas canvas = CanvasKt.Canvas(imageBitmap);
            android.graphics.Rect clipBounds = AndroidCanvas_androidKt.getNativeCanvas(canvas).getClipBounds();
            canvas.saveLayer(RectHelper_androidKt.toComposeRect(clipBounds), blendPaint);
            // The mask must be drawn first. The image drawn after it with SrcIn keeps only the
            // pixels over the mask, and restoring with SrcIn clears the bitmap wherever the layer
            // stayed empty.
            canvas.drawPath(path, fillPaint);
            canvas.drawImage_d_4ec7I(imageBitmap, Offset.Companion.getZero_F1C5BW0(), blendPaint);
            canvas.restore();
        } else if (mode instanceof PathStyle) {
            Path path2 = AndroidPath_androidKt.Path();
            k.g(path2, ((PathStyleData) (PathStyle) mode).pathData, 0L, 2, null);
            long pathSize = path2.getBounds().getSize_NH_jbRc();
            long targetSize = rect.getSize_NH_jbRc();
            Matrix matrix = new Matrix();
            // Stretches the path's bounds to fill the rect. For example, a 24x24 path in a 240x120
            // rect scales by 10 and 5. A path with zero width or height gives an infinite or NaN
            // scale.
            matrix.postScale(Size.getWidth_impl(targetSize) / Size.getWidth_impl(pathSize), rect.getHeight() / Size.getHeight_impl(pathSize));
            // The matrix transform needs the platform path, so any other Path implementation
            // throws below.
            if (path2 instanceof AndroidPath) {
                ((AndroidPath) path2).getInternalPath().transform(matrix);
                // Scaling moves the bounds as well. Shifting by minus left and top puts the path
                // back at the bitmap's top-left.
                path2.translate_k_4lQ0M(OffsetKt.Offset(-path2.getBounds().getLeft(), -path2.getBounds().getTop()));
                Canvas canvas2 = CanvasKt.Canvas(imageBitmap);
                android.graphics.Rect clipBounds2 = AndroidCanvas_androidKt.getNativeCanvas(canvas2).getClipBounds();
                canvas2.saveLayer(RectHelper_androidKt.toComposeRect(clipBounds2), blendPaint);
                canvas2.drawPath(path2, fillPaint);
                canvas2.drawImage_d_4ec7I(imageBitmap, Offset.Companion.getZero_F1C5BW0(), blendPaint);
                canvas2.restore();
                return;
            }
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        } else if (mode instanceof BitmapStyle) {
            Bitmap overlayBitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(((BitmapStyleData) (BitmapStyle) mode).bitmap);
            // Stretched to the rect with fractions dropped, so 100.7 x 50.2 becomes 100 x 50 and
            // the aspect ratio is not kept. A side under 1 px becomes 0, which createScaledBitmap
            // rejects.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(overlayBitmap, (int) rect.getWidth(), (int) rect.getHeight(), true);
            ImageBitmap overlayImage = AndroidImageBitmap_androidKt.asImageBitmap(scaledBitmap);
            Canvas canvas3 = CanvasKt.Canvas(imageBitmap);
            android.graphics.Rect clipBounds3 = AndroidCanvas_androidKt.getNativeCanvas(canvas3).getClipBounds();
            canvas3.saveLayer(RectHelper_androidKt.toComposeRect(clipBounds3), blendPaint);
            // Here the overlay's alpha acts as the mask, drawn before the image just as in the
            // other branches.
            canvas3.drawImage_d_4ec7I(overlayImage, Offset.Companion.getZero_F1C5BW0(), fillPaint);
            canvas3.drawImage_d_4ec7I(imageBitmap, Offset.Companion.getZero_F1C5BW0(), blendPaint);
            canvas3.restore();
        }
    }
}
