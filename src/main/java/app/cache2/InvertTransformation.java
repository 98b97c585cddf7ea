package app.cache2;

import android.content.Context;
import filters.InvertFilter;

public final class InvertTransformation extends ContextBase implements InvertFilter {
  
  public final Context context;
  public final g3.y_2 palette;
  
  public InvertTransformation(Context context) {
    super(context);
    g3.y_2 empty = g3.y_2.a;
    p2.n_2.E0(context, "context");
    this.context = context;
    this.palette = empty;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // There is no parameter, so every instance builds the same filter.
    return new e3.g_2(0);
  }
  
  @Override
  public final String getCacheKey() {
    // The shared g3.y_2.a hash is constant, so the key varies only with the context.
    return String.valueOf(
        g3.y_2.a.hashCode() * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return palette;
  }
}
