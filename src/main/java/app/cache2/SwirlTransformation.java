package app.cache2;

import android.content.Context;
import android.graphics.PointF;
import filters.SwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SwirlTransformation extends ContextBase implements SwirlFilter {
  
  public final Context context;
  public final Pair params;
  
  public SwirlTransformation(Context context, Pair value) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    // Like PinchTransformation's filter: params' first (radius) and second (angle) must be Numbers.
    return new GPUImageSwirlFilter(((Number) params.getFirst()).floatValue(),
        (((Number) params.getSecond()).floatValue()), new PointF(0.5f, 0.5f));
  }
  
  @Override
  public final String getCacheKey() {
    // After the class name, the key is hash(params) * 31 + hash(context), so it changes with the context as well as the
    // params.
    return getClass().getName() + "-" + String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
