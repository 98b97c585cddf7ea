/*
 * Supplies a GPUImageWhiteBalanceFilter from a Pair whose two Number values are converted to float
 * on each createFilter call. The key combines the Pair's hash with the context's, and getValue
 * returns the Pair itself.
 */
package app.cache2;

import android.content.Context;
import filters.WhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteBalanceTransformation extends ContextBase implements WhiteBalanceFilter {
  
  public final Context context;
  public final Pair params;
  
  public WhiteBalanceTransformation(Context context, Pair value) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    // Only nullness is checked here; non-Number elements fail later, when createFilter casts them.
    Intrinsics.checkNotNullParameter(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    // params' first is the temperature, its second the tint.
    return new GPUImageWhiteBalanceFilter(((Number) params.getFirst()).floatValue(), (((Number) params.getSecond()).floatValue()));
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
