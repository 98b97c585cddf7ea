package app.cache2;

import android.content.Context;
import android.graphics.PointF;
import filters.SwirlFilter;

public final class SwirlTransformation extends ContextBase implements SwirlFilter {
  
  public final Context context;
  public final g3.i params;
  
  public SwirlTransformation(Context context, g3.i value) {
    super(context);
    p2.n_2.E0(context, "context");
    p2.n_2.E0(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // This matches PinchTransformation's call except for the trailing 2. params.a and params.b
    // must be Numbers.
    return new e3.f(new PointF(0.5f, 0.5f), ((Number) params.a).floatValue(),
        (((Number) params.b).floatValue()), 2);
  }
  
  @Override
  public final String getCacheKey() {
    // The key is hash(params) * 31 + hash(context), so it changes with the context as well as the
    // params.
    return String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
