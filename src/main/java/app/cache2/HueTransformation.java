/*
 * Supplies a GPUImageHueFilter built from hueShift on every createFilter call and reports hueShift
 * as its value. The cache key is the class name plus 31 times hueShift's Float hash, plus the
 * context hash, with int wrap-around.
 */
package app.cache2;

import android.content.Context;
import filters.HueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import kotlin.jvm.internal.Intrinsics;

public final class HueTransformation extends ContextBase implements HueFilter {
  
  public final float hueShift;
  public final Context context;
  
  public HueTransformation(Context context, float hueShift) {
    super(context);
    // Throws on a null context, so context is never null in getCacheKey.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.hueShift = hueShift;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageHueFilter(hueShift);
  }
  
  @Override
  public final String getCacheKey() {
    Float hueShift = this.hueShift;
    return getClass().getName() + "-" + String.valueOf(
            (hueShift != null ? hueShift.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return hueShift;
  }
}
