package app.cache2;

import android.content.Context;
import android.graphics.PointF;
import filters.VignetteFilter;

public final class VignetteTransformation extends ContextBase implements VignetteFilter {
  
  public final Context context;
  public final g3.i params;
  
  public VignetteTransformation(Context context, g3.i value) {
    super(context);
    p2.n_2.E0(context, "context");
    p2.n_2.E0(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // Only params.a and params.b vary, and both must be Numbers. The centre stays fixed at (0.5,
    // 0.5).
    return new e3.f(((Number) params.a).floatValue(), (((Number) params.b).floatValue()),
        new PointF(0.5f, 0.5f));
  }
  
  @Override
  public final String getCacheKey() {
    // The key is hash(params) * 31 + hash(context), so it is unique per params and context pair.
    return String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
