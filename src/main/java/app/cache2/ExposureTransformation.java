package app.cache2;

import android.content.Context;
import filters.ExposureFilter;

public final class ExposureTransformation extends ContextBase implements ExposureFilter {
  
  public final Context context;
  public final float exposure;
  
  public ExposureTransformation(Context context, float exposure) {
    super(context);
    p2.n_2.E0(context, "context");
    this.context = context;
    this.exposure = exposure;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // The exposure is boxed before use, and the trailing 0 is fixed.
    return new e3.e(Float.valueOf(exposure), 0);
  }
  
  @Override
  public final String getCacheKey() {
    // The Float hash is based on bits, so -0.0f and 0.0f exposures give different keys.
    Float exposure = this.exposure;
    return String.valueOf(
            (exposure != null ? exposure.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return exposure;
  }
}
