package app.cache2;

import android.content.Context;
import filters.ContrastFilter;

public final class ContrastTransformation extends ContextBase implements ContrastFilter {
  
  public final float level;
  public final Context context;
  
  public ContrastTransformation(Context context, float level) {
    super(context);
    p2.n_2.E0(context, "context");
    this.context = context;
    this.level = level;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // Only level varies. The second argument is always 0.
    return new e3.d_2(level, 0);
  }
  
  @Override
  public final String getCacheKey() {
    // The key is level's Float hash times 31 plus the context hash. All NaN levels share one key.
    Float level = this.level;
    return String.valueOf(
            (level != null ? level.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return level;
  }
}
