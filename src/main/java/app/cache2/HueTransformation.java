package app.cache2;

import android.content.Context;
import filters.HueFilter;

public final class HueTransformation extends ContextBase implements HueFilter {
  
  public final float hueShift;
  public final Context context;
  
  public HueTransformation(Context context, float hueShift) {
    super(context);
    p2.n_2.E0(context, "context");
    this.context = context;
    this.hueShift = hueShift;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // The hue shift is boxed and passed with a fixed trailing 4.
    return new e3.e(Float.valueOf(hueShift), 4);
  }
  
  @Override
  public final String getCacheKey() {
    // Every NaN hue shift hashes alike, so they all share one key on a given context.
    Float hueShift = this.hueShift;
    return String.valueOf(
            (hueShift != null ? hueShift.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return hueShift;
  }
}
