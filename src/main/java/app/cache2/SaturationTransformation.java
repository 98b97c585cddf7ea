package app.cache2;

import android.content.Context;
import filters.SaturationFilter;

public final class SaturationTransformation extends ContextBase implements SaturationFilter {
  
  public final Context context;
  public final g3.i params;
  
  public SaturationTransformation(Context context, g3.i value) {
    super(context);
    p2.n_2.E0(context, "context");
    p2.n_2.E0(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // This uses the same e3.j_2 class as ContrastRangeTransformation, told apart by the trailing
    // 3.
    return new e3.j_2(((Number) params.a).floatValue(), (((Number) params.b).floatValue()), 3);
  }
  
  @Override
  public final String getCacheKey() {
    // The key depends on both params and context, so a new context forces a new key.
    return String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
