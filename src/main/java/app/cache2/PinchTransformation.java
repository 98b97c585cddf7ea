package app.cache2;

import android.content.Context;
import android.graphics.PointF;
import filters.PinchFilter;

public final class PinchTransformation extends ContextBase implements PinchFilter {
  
  public final Context context;
  public final g3.i params;
  
  public PinchTransformation(Context context, g3.i value) {
    super(context);
    p2.n_2.E0(context, "context");
    p2.n_2.E0(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // The centre is fixed at (0.5, 0.5). params.a and params.b must hold Numbers, or the casts
    // throw.
    return new e3.f(new PointF(0.5f, 0.5f), ((Number) params.a).floatValue(),
        (((Number) params.b).floatValue()), 1);
  }
  
  @Override
  public final String getCacheKey() {
    // The key mixes the params hash and the context hash, so the same params on another context
    // give another key.
    return String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
