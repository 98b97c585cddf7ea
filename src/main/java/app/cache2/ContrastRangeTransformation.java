package app.cache2;

import android.content.Context;
import filters.ContrastRangeFilter;

public final class ContrastRangeTransformation extends ContextBase implements ContrastRangeFilter {
  
  public final Context context;
  public final g3.i params;
  
  public ContrastRangeTransformation(Context context, g3.i value) {
    super(context);
    p2.n_2.E0(context, "context");
    p2.n_2.E0(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    return new e3.j_2(((Number) params.a).floatValue(), (((Number) params.b).floatValue()), 2);
  }
  
  @Override
  public final String getCacheKey() {
    return String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
