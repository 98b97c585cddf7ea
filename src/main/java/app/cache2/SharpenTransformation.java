/*
 * Supplies a GPUImageSharpenFilter built from strength on each createFilter call and reports
 * strength as its value. With strength 0.0f the Float hash is 0, so the key suffix is just the
 * context's hash.
 */
package app.cache2;

import android.content.Context;
import filters.SharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import kotlin.jvm.internal.Intrinsics;

public final class SharpenTransformation extends ContextBase implements SharpenFilter {
  
  public final Context context;
  public final float strength;
  
  public SharpenTransformation(Context context, float strength) {
    super(context);
    // A null context throws here, so getCacheKey's null branch for context is never taken.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.strength = strength;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageSharpenFilter(strength);
  }
  
  @Override
  public final String getCacheKey() {
    // After the class name, the key is the strength's Float bit hash times 31 plus the context hash.
    Float strength = this.strength;
    return getClass().getName() + "-" + String.valueOf(
            (strength != null ? strength.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return strength;
  }
}
