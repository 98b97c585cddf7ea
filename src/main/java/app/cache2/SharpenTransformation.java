package app.cache2;

import android.content.Context;
import filters.SharpenFilter;

public final class SharpenTransformation extends ContextBase implements SharpenFilter {
  
  public final Context context;
  public final float strength;
  
  public SharpenTransformation(Context context, float strength) {
    super(context);
    p2.n_2.E0(context, "context");
    this.context = context;
    this.strength = strength;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // The strength is boxed and paired with a fixed trailing 9.
    return new e3.e(Float.valueOf(strength), 9);
  }
  
  @Override
  public final String getCacheKey() {
    // The key is the strength's Float bit hash times 31 plus the context hash.
    Float strength = this.strength;
    return String.valueOf(
            (strength != null ? strength.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return strength;
  }
}
