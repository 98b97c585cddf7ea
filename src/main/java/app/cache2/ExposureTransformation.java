/*
 * Supplies a GPUImageExposureFilter made from exposure on each createFilter call and returns
 * exposure as its value. The cache key adds the context's hash to 31 times the exposure's Float
 * hash; an exposure of 0.0f has hash 0, so its key suffix is just the context's hash.
 */
package app.cache2;

import android.content.Context;
import filters.ExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureTransformation extends ContextBase implements ExposureFilter {
  
  public final Context context;
  public final float exposure;
  
  public ExposureTransformation(Context context, float exposure) {
    super(context);
    // The null check runs after super(context), so a null context still reaches ContextBase before
    // this throws.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.exposure = exposure;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageExposureFilter(exposure);
  }
  
  @Override
  public final String getCacheKey() {
    Float exposure = this.exposure;
    return getClass().getName() + "-" + String.valueOf(
            (exposure != null ? exposure.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return exposure;
  }
}
