/*
 * Produces a blurred copy of a bitmap: the Pair's first value shrinks the bitmap, the second is
 * the blur radius, and a two-pass stack blur runs on the small copy before it is scaled back up by
 * the inverse factor. transform does all the work at once and never touches the size or the
 * continuation. getCacheKey and getValue both rest on the same Pair, so instances with equal pairs
 * give equal keys. A radius below 1 skips the blur and returns the input bitmap itself.
 */
package app.cache2;

import android.graphics.Bitmap;
import filters.BlurFilter;
import coil.size.Size;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.coroutines.Continuation;
import transformation.Transformation;

public final class BlurTransformation implements Transformation<Bitmap>, BlurFilter {
  
  /**
   * Holds (scale factor, radius). Both must be Numbers or transform throws ClassCastException, and
   * the radius is truncated to int, so 2.7 becomes 2.
   */
  public final Pair params;
  
  public BlurTransformation(Pair value) {
    super();
    Intrinsics.checkNotNullParameter(value, "value");
    this.params = value;
  }
  
  @Override
  public final Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
    Bitmap inputBitmap = (Bitmap) input;
    Pair params = this.params;
    float scaleFactor = ((Number) params.getFirst()).floatValue();
    int radius = ((Number) params.getSecond()).intValue();
    // Each side is rounded and then clamped to at least 1, so createScaledBitmap never gets a zero
    // size. For example, a 10x3 bitmap at 0.1 gives round(1.0)=1 by round(0.3)=0, which is raised
    // to 1.
    int processedWidth = MathKt.roundToInt(inputBitmap.getWidth() * scaleFactor);
    int w = processedWidth < 1 ? 1 : processedWidth;
    int processedHeight = MathKt.roundToInt(inputBitmap.getHeight() * scaleFactor);
    int h = processedHeight < 1 ? 1 : processedHeight;
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(inputBitmap, w, h, true);
    Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");
    // The copy is asked for as mutable because setPixels at the end of the blur needs a mutable
    // bitmap.
    Bitmap blurredBitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
    // This is the result when radius is below 1: the untouched input, with both scaled bitmaps
    // dropped.
    Bitmap bitmap = inputBitmap;
    if (radius >= 1) {
      // stack blur: a horizontal pass into the channel arrays, then a vertical pass back into the pixels
      int w2 = blurredBitmap.getWidth();
      int h2 = blurredBitmap.getHeight();
      int pixelCount = w2 * h2;
      int[] pixels = new int[pixelCount];
      // Reads the pixels row-major with stride w2, so index y*w2+x addresses each pixel; the r, g
      // and b arrays use the same indexing.
      blurredBitmap.getPixels(pixels, 0, w2, 0, 0, w2, h2);
      int wm = w2 - 1;
      int hm = h2 - 1;
      // radiusSum is the window width; divsum becomes (radius+1)^2, which is the total of the
      // triangular weights. Radius 2 gives weights 1,2,3,2,1, which sum to 9.
      int radiusSum = radius + radius + 1;
      int[] r = new int[pixelCount];
      int[] g = new int[pixelCount];
      int[] b = new int[pixelCount];
      // Both passes share this array, holding column offsets in the horizontal pass and row
      // offsets in the vertical one, so it is sized to the longer side.
      int[] vmin = new int[w2 < h2 ? h2 : w2];
      int divsum = (radiusSum + 1) >> 1;
      divsum = divsum * divsum;
      // This lookup table turns a weighted channel sum into its average. Its length of 256*divsum
      // covers the largest possible sum, 255*divsum; for radius 2 that is 2295 against a length of
      // 2304.
      int[] dv = new int[256 * divsum];
      for (int i = 0; i < 256 * divsum; ++i) {
        dv[i] = i / divsum;
      }
      // A circular buffer of radiusSum RGB triples holding the pixels now inside the sliding
      // window.
      int[][] stack = new int[radiusSum][];
      for (int i2 = 0; i2 < radiusSum; ++i2) {
        stack[i2] = new int[3];
      }
      int r1 = radius + 1;
      int[] sir;
      int p;
      int rbs;
      int stackstart;
      int stackpointer;
      int yi = 0;
      int yw = 0;
      for (int y = 0; y < h2; ++y) {
        int rsum = 0, gsum = 0, bsum = 0, routsum = 0, goutsum = 0, boutsum = 0, rinsum = 0, ginsum = 0, binsum = 0;
        // Fills the window for x=0 with edge-clamped pixels, so positions left of column 0 repeat
        // column 0. Entries right of centre go into the in-sums; the centre and the left side go
        // into the out-sums.
        for (int i2 = -radius; i2 <= radius; ++i2) {
          p = pixels[yi + Math.min(wm, Math.max(i2, 0))];
          sir = stack[i2 + radius];
          // The masks split the ARGB int into its red, green and blue bytes, and alpha is not
          // tracked.
          sir[0] = (p & 16711680) >> 16;
          sir[1] = (p & 65280) >> 8;
          sir[2] = (p & 255);
          rbs = r1 - Math.abs(i2);
          rsum += sir[0] * rbs;
          gsum += sir[1] * rbs;
          bsum += sir[2] * rbs;
          if (i2 > 0) {
            rinsum += sir[0];
            ginsum += sir[1];
            binsum += sir[2];
          } else {
            routsum += sir[0];
            goutsum += sir[1];
            boutsum += sir[2];
          }
        }
        stackpointer = radius;
        for (int x = 0; x < w2; ++x) {
          // Emits this pixel's average and then slides the window by one. It drops the left half's
          // weight, evicts the oldest entry, pulls in the pixel at min(x+radius+1, last column),
          // and moves the new centre from the in-sums to the out-sums.
          r[yi] = dv[rsum];
          g[yi] = dv[gsum];
          b[yi] = dv[bsum];
          rsum -= routsum;
          gsum -= goutsum;
          bsum -= boutsum;
          stackstart = stackpointer - radius + radiusSum;
          sir = stack[stackstart % radiusSum];
          routsum -= sir[0];
          goutsum -= sir[1];
          boutsum -= sir[2];
          // vmin depends only on x, so it is filled on the first row and reused for every later
          // row.
          if (y == 0) {
            vmin[x] = Math.min(x + r1, wm);
          }
          p = pixels[yw + vmin[x]];
          sir[0] = (p & 16711680) >> 16;
          sir[1] = (p & 65280) >> 8;
          sir[2] = (p & 255);
          rinsum += sir[0];
          ginsum += sir[1];
          binsum += sir[2];
          rsum += rinsum;
          gsum += ginsum;
          bsum += binsum;
          stackpointer = (stackpointer + 1) % radiusSum;
          sir = stack[stackpointer % radiusSum];
          routsum += sir[0];
          goutsum += sir[1];
          boutsum += sir[2];
          rinsum -= sir[0];
          ginsum -= sir[1];
          binsum -= sir[2];
          ++yi;
        }
        yw += w2;
      }
      // The vertical pass reads the horizontally blurred channel arrays column by column and
      // writes the result back into pixels.
      int x = 0;
      while (x < w2) {
        int rsum = 0, gsum = 0, bsum = 0, routsum = 0, goutsum = 0, boutsum = 0, rinsum = 0, ginsum = 0, binsum = 0;
        // yp starts above the image and is clamped to row 0, so the top row fills the upper half
        // of the window.
        int yp = -radius * w2;
        int i3 = -radius;
        while (i3 <= radius) {
          int outputIndex = (yp > 0 ? yp : 0) + x;
          sir = stack[i3 + radius];
          sir[0] = r[outputIndex];
          sir[1] = g[outputIndex];
          sir[2] = b[outputIndex];
          rbs = r1 - Math.abs(i3);
          rsum += r[outputIndex] * rbs;
          gsum += g[outputIndex] * rbs;
          bsum += b[outputIndex] * rbs;
          if (i3 > 0) {
            rinsum += sir[0];
            ginsum += sir[1];
            binsum += sir[2];
          } else {
            routsum += sir[0];
            goutsum += sir[1];
            boutsum += sir[2];
          }
          // yp stops advancing at the last row. An image shorter than the window reuses its bottom
          // row rather than reading past it.
          if (i3 < hm) {
            yp += w2;
          }
          ++i3;
        }
        stackpointer = radius;
        yi = x;
        int y = 0;
        while (y < h2) {
          // keeps the original alpha, replaces the colour channels
          pixels[yi] = (pixels[yi] & ~0xffffff) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
          rsum -= routsum;
          gsum -= goutsum;
          bsum -= boutsum;
          stackstart = stackpointer - radius + radiusSum;
          sir = stack[stackstart % radiusSum];
          routsum -= sir[0];
          goutsum -= sir[1];
          boutsum -= sir[2];
          if (x == 0) {
            // Row offsets, already multiplied by w2, are computed while column 0 is processed and
            // reused for every later column.
            vmin[y] = Math.min(y + r1, hm) * w2;
          }
          p = x + vmin[y];
          sir[0] = r[p];
          sir[1] = g[p];
          sir[2] = b[p];
          rinsum += sir[0];
          ginsum += sir[1];
          binsum += sir[2];
          rsum += rinsum;
          gsum += ginsum;
          bsum += binsum;
          stackpointer = (stackpointer + 1) % radiusSum;
          sir = stack[stackpointer];
          routsum += sir[0];
          goutsum += sir[1];
          boutsum += sir[2];
          rinsum -= sir[0];
          ginsum -= sir[1];
          binsum -= sir[2];
          yi += w2;
          ++y;
        }
        ++x;
      }
      // The blurred pixels must be in the mutable copy before it is rescaled below.
      blurredBitmap.setPixels(pixels, 0, w2, 0, 0, w2, h2);
      // Scales back by dividing by the factor and truncating, so the size can differ from the
      // input. A 101-pixel side at 0.25 becomes 25 and then 100.
      bitmap = Bitmap.createScaledBitmap(blurredBitmap, (int) (blurredBitmap.getWidth() / scaleFactor),
              (int) (blurredBitmap.getHeight() / scaleFactor), true);
      Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
    }
    return bitmap;
  }
  
  @Override
  public final String getCacheKey() {
    // The key is the class name and the params hash. No context is involved.
    return getClass().getName() + "-" + String.valueOf(params.hashCode());
  }
  
  /**
   * Returns the same Pair held in params, not a copy.
   */
  @Override
  public final Object getValue() {
    return params;
  }
}
