/*
 * Hands the input bitmap to x5.a_2.a together with four x5.c_2 layer objects, returning that
 * call's result directly; the size and continuation are never used. Every numeric layer field
 * except d comes from radius, and the cache key and value depend on radius alone.
 */
package app.cache2;

import android.graphics.Bitmap;
import filters.CircleFilter;
import coil.size.Size;
import kotlin.coroutines.Continuation;
import transformation.Transformation;

public final class CircleTransformation implements CircleFilter, Transformation<Bitmap> {
  
  public final float radius;
  
  public CircleTransformation(float radius) {
    super();
    this.radius = radius;
  }
  
  @Override
  public final Object transform(Bitmap input, Size size, Continuation<? super Bitmap> continuation) {
    Bitmap inputBitmap = (Bitmap) input;
    // the value is not used
    float ignored = x5.a_2.a;
    x5.c_2[] layers = new x5.c_2[4];
    x5.c_2 layer = new x5.c_2();
    layer.a = x5.b.Circle;
    // b is first set to 16 and then overwritten with radius, so only the radius reaches the call;
    // the same happens in every layer.
    layer.b = 16f;
    layer.d = 1.0f;
    float radius = this.radius;
    layer.b = radius;
    // With radius 20, the four layers get c = 4, 5, about 6.67 and 5, and e = f = 5, 10, about
    // 15.38 and 0.
    layer.c = radius / 5;
    layer.e = radius / 4;
    layer.f = radius / 4;
    layers[0] = layer;
    layer = new x5.c_2();
    layer.a = x5.b.Circle;
    layer.b = 16.0f;
    layer.d = 1.0f;
    layer.b = radius;
    layer.c = radius / 4;
    layer.e = radius / 2;
    layer.f = radius / 2;
    layers[1] = layer;
    layer = new x5.c_2();
    layer.a = x5.b.Circle;
    layer.b = 16.0f;
    layer.d = 1.0f;
    layer.b = radius;
    layer.c = radius / 3;
    layer.e = radius / 1.3f;
    layer.f = radius / 1.3f;
    layers[2] = layer;
    layer = new x5.c_2();
    layer.a = x5.b.Circle;
    layer.b = 16.0f;
    layer.d = 1.0f;
    layer.b = radius;
    layer.c = radius / 4;
    layer.e = 0.0f;
    layer.f = 0.0f;
    layers[3] = layer;
    return x5.a_2.a(inputBitmap, layers);
  }
  
  @Override
  public final String getCacheKey() {
    // The key is the class name and the raw float bits of radius, so 0.0f and -0.0f give different keys.
    return getClass().getName() + "-" + String.valueOf(Float.floatToIntBits(Float.valueOf(radius).floatValue()));
  }
  
  @Override
  public final Object getValue() {
    return Float.valueOf(this.radius);
  }
}
