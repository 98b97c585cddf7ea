/*
 * Supplies a GPUImageHighlightShadowFilter from a Pair of two values, converted to float on every
 * createFilter call. The cache key mixes the Pair's hash, which depends on both values and their
 * order, with the context's hash; getValue returns the Pair itself.
 */
package app.cache2;

import android.content.Context;
import filters.ShadowsHighlightsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowsHighlightsTransformation extends ContextBase implements ShadowsHighlightsFilter {
  
  public final Context context;
  /**
   * The Pair is never copied or replaced, so createFilter and getCacheKey always see the same two
   * values.
   */
  public final Pair params;
  
  public ShadowsHighlightsTransformation(Context context, Pair value) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    // params' first and second (shadows, highlights) must both be Numbers, or the casts throw ClassCastException.
    return new GPUImageHighlightShadowFilter(((Number) params.getFirst()).floatValue(), (((Number) params.getSecond()).floatValue()));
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
