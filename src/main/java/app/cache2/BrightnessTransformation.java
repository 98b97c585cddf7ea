package app.cache2;

import android.content.Context;
import filters.BrightnessFilter;

public final class BrightnessTransformation extends ContextBase implements BrightnessFilter {
  
  public final Context context;
  public final g3.i params;
  
  public BrightnessTransformation(Context context, g3.i value) {
    super(context);
    p2.n_2.E0(context, "context");
    p2.n_2.E0(value, "value");
    this.context = context;
    this.params = value;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // params.a and params.b must both be Numbers, or the casts throw ClassCastException.
    return new e3.b0_2(((Number) params.a).floatValue(), (((Number) params.b).floatValue()));
  }
  
  @Override
  public final String getCacheKey() {
    // The key changes whenever either params or the context hashes differently.
    return String.valueOf(
        (params != null ? params.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return params;
  }
}
