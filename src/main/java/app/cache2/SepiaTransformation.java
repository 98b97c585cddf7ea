/*
 * Supplies a GPUImageSepiaToneFilter made with its no-argument constructor, so nothing in this
 * class tunes the effect. params is fixed to Unit.INSTANCE and returned by getValue.
 */
package app.cache2;

import android.content.Context;
import filters.SepiaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SepiaTransformation extends ContextBase implements SepiaFilter {
  
  public final Context context;
  public final Unit params;
  
  public SepiaTransformation(Context context) {
    super(context);
    // A null context throws here, after super(context) has already received it.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.params = Unit.INSTANCE;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageSepiaToneFilter();
  }
  
  @Override
  public final String getCacheKey() {
    // The key uses the shared Unit.INSTANCE hash, so only the context tells instances apart.
    return getClass().getName() + "-" + String.valueOf(
        Unit.INSTANCE.hashCode() * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
