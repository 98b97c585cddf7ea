package app.cache2;

import android.content.Context;
import filters.MonochromeFilter;

public final class MonochromeTransformation extends ContextBase implements MonochromeFilter {
  
  public final Context context;
  public final g3.y_2 palette;
  
  public MonochromeTransformation(Context context) {
    super(context);
    g3.y_2 empty = g3.y_2.a;
    p2.n_2.E0(context, "context");
    this.context = context;
    this.palette = empty;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // There is no parameter here, so every instance builds the same filter.
    return new e3.a_2(1);
  }
  
  @Override
  public final String getCacheKey() {
    // Every instance on one context shares a key, because g3.y_2.a is shared.
    return String.valueOf(
        g3.y_2.a.hashCode() * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return palette;
  }
}
