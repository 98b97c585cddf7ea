/*
 * Supplies a GPUImageMonochromeFilter made with its no-argument constructor, so no setting from
 * this class reaches the filter. params is always Unit.INSTANCE and is what getValue reports.
 */
package app.cache2;

import android.content.Context;
import filters.MonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MonochromeTransformation extends ContextBase implements MonochromeFilter {
  
  public final Context context;
  public final Unit params;
  
  public MonochromeTransformation(Context context) {
    super(context);
    // A null context throws before any field is set, so getCacheKey always hashes a real context.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.params = Unit.INSTANCE;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageMonochromeFilter();
  }
  
  @Override
  public final String getCacheKey() {
    // Every instance on one context shares a key, because Unit.INSTANCE is shared.
    return getClass().getName() + "-" + String.valueOf(
        Unit.INSTANCE.hashCode() * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
