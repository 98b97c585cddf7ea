/*
 * Supplies a GPUImageColorInvertFilter, which takes no arguments, so every instance yields an
 * equivalent filter. params is always Unit.INSTANCE, and getValue returns it for the caching
 * layer.
 */
package app.cache2;

import android.content.Context;
import filters.InvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class InvertTransformation extends ContextBase implements InvertFilter {
  
  public final Context context;
  public final Unit params;
  
  public InvertTransformation(Context context) {
    super(context);
    // A null context throws here, so the context hash in the key always comes from a real object.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.params = Unit.INSTANCE;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageColorInvertFilter();
  }
  
  @Override
  public final String getCacheKey() {
    // The shared Unit.INSTANCE hash is constant, so the key varies only with the context.
    return getClass().getName() + "-" + String.valueOf(
        Unit.INSTANCE.hashCode() * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
