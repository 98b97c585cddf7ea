package app.cache2;

import android.content.Context;
import filters.SepiaFilter;

public final class SepiaTransformation extends ContextBase implements SepiaFilter {
  
  public final Context context;
  public final g3.y_2 palette;
  
  public SepiaTransformation(Context context) {
    super(context);
    g3.y_2 empty = g3.y_2.a;
    p2.n_2.E0(context, "context");
    this.context = context;
    this.palette = empty;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // There is no parameter here, so every instance builds the same filter.
    return new e3.g_2(3);
  }
  
  @Override
  public final String getCacheKey() {
    // The key uses the shared g3.y_2.a hash, so only the context tells instances apart.
    return String.valueOf(
        g3.y_2.a.hashCode() * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return palette;
  }
}
