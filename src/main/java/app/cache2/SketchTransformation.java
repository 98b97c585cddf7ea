/*
 * Hands the input bitmap to x5.a_2.a with two x5.c_2 layer objects built from ringRadius and
 * returns that call's result; size and continuation are unused. The cache key and value depend
 * only on ringRadius, so equal radii share cached output.
 */
package app.cache2;

import android.graphics.Bitmap;
import filters.SketchFilter;
import coil.size.Size;
import kotlin.coroutines.Continuation;
import transformation.Transformation;

public final class SketchTransformation implements SketchFilter, Transformation<Bitmap> {
  
  public final float ringRadius;
  
  public SketchTransformation(float ringRadius) {
    super();
    this.ringRadius = ringRadius;
  }
  
  @Override
  public final Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
    Bitmap inputBitmap = (Bitmap) input;
    // the value is not used
    float ignored = x5.a_2.a;
    x5.c_2[] layers = new x5.c_2[2];
    x5.c_2 layer;
    layer = new x5.c_2();
    layer.a = x5.b.Circle;
    // b starts at 16 but is overwritten by the radius just below, so the 16 never reaches the
    // call. This layer sets only a, b and d, and c, e and f keep whatever x5.c_2 starts them at.
    layer.b = 16f;
    layer.d = 1.0f;
    float radius = ringRadius;
    layer.b = radius;
    layers[0] = layer;
    layer = new x5.c_2();
    layer.a = x5.b.Circle;
    layer.b = 16.0f;
    layer.d = 1.0f;
    layer.b = radius;
    // With a radius of 12, the second layer gets c = 4 and e = f = 6.
    layer.c = radius / 3F;
    layer.e = radius / 2;
    layer.f = radius / 2;
    layers[1] = layer;
    return x5.a_2.a(inputBitmap, layers);
  }
  
  @Override
  public final String getCacheKey() {
    // The key is the class name and the raw float bits, so 0.0f and -0.0f give different keys.
    return getClass().getName() + "-" + String.valueOf(Float.floatToIntBits(Float.valueOf(ringRadius).floatValue()));
  }
  
  @Override
  public final Object getValue() {
    return Float.valueOf(this.ringRadius);
  }
}
