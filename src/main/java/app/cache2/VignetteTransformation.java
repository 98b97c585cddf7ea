package app.cache2;

import android.content.Context;
import android.graphics.PointF;
import filters.VignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VignetteTransformation extends ContextBase implements VignetteFilter {
  
  public final Context context;
  public final Pair params;
  
  public VignetteTransformation(Context context, Pair value) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    // Only params' first (start) and second (end) vary, and both must be Numbers. The centre stays fixed at (0.5,
    // 0.5), and the edge darkens to black.
    return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] {0f, 0f, 0f},
        ((Number) params.getFirst()).floatValue(), (((Number) params.getSecond()).floatValue()));
  }
  
  @Override
  public final String getCacheKey() {
    // After the class name, the key is hash(params) * 31 + hash(context), so it is unique per params and context pair.
    return getClass().getName() + "-" + String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
