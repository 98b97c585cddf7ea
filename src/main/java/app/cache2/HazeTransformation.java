/*
 * Supplies a GPUImageHazeFilter whose two arguments are taken from the Pair in order, converted to
 * float on each createFilter call. The key mixes the Pair's hash, which depends on both of its
 * values, with the context's hash. getValue returns the Pair itself.
 */
package app.cache2;

import android.content.Context;
import filters.HazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HazeTransformation extends ContextBase implements HazeFilter {
  
  public final Context context;
  public final Pair params;
  
  public HazeTransformation(Context context, Pair value) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    // Both Pair elements must be Numbers or the casts throw; the constructor checks only that the
    // Pair is non-null.
    return new GPUImageHazeFilter(((Number) params.getFirst()).floatValue(), (((Number) params.getSecond()).floatValue()));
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
