/*
 * Supplies a GPUImageBulgeDistortionFilter from a Pair that stays fixed for the instance's life;
 * createFilter rereads and converts both values on each call. The key mixes the Pair's hash with
 * the context's, and because the Pair's hash depends on element order, (0.25, 0.5) and (0.5, 0.25)
 * normally get different keys.
 */
package app.cache2;

import android.content.Context;
import android.graphics.PointF;
import filters.PinchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PinchTransformation extends ContextBase implements PinchFilter {
  
  public final Context context;
  public final Pair params;
  
  public PinchTransformation(Context context, Pair value) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    // Only nullness is checked here, so a Pair holding non-Numbers is accepted and fails later in
    // createFilter.
    Intrinsics.checkNotNullParameter(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    // The centre is fixed at (0.5, 0.5). params' first (radius) and second (scale) must hold Numbers, or the casts
    // throw.
    return new GPUImageBulgeDistortionFilter(((Number) params.getFirst()).floatValue(),
        (((Number) params.getSecond()).floatValue()), new PointF(0.5f, 0.5f));
  }
  
  @Override
  public final String getCacheKey() {
    return getClass().getName() + "-" + String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
