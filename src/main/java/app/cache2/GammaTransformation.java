/*
 * Supplies a GPUImageGammaFilter made from gamma each time createFilter is called, and gamma is
 * also the value reported for caching. The key joins the class name to 31 times gamma's Float hash
 * plus the context's hash, computed with int wrap-around.
 */
package app.cache2;

import android.content.Context;
import filters.GammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import kotlin.jvm.internal.Intrinsics;

public final class GammaTransformation extends ContextBase implements GammaFilter {
  
  public final Context context;
  public final float gamma;
  
  public GammaTransformation(Context context, float gamma) {
    super(context);
    // Fails fast on a null context, so the null branch in getCacheKey never applies.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.gamma = gamma;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageGammaFilter(gamma);
  }
  
  @Override
  public final String getCacheKey() {
    Float gamma = this.gamma;
    return getClass().getName() + "-" + String.valueOf(
            (gamma != null ? gamma.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return gamma;
  }
}
