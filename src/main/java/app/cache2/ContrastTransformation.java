/*
 * Supplies a GPUImageContrastFilter built anew from level on each createFilter call, and reports
 * level as its value. The cache key combines level with the context's hash, so level 1.5 on two
 * different contexts normally gives two keys.
 */
package app.cache2;

import android.content.Context;
import filters.ContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.jvm.internal.Intrinsics;

public final class ContrastTransformation extends ContextBase implements ContrastFilter {
  
  public final float level;
  public final Context context;
  
  public ContrastTransformation(Context context, float level) {
    super(context);
    // A null context throws here, so context is non-null once construction finishes.
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.level = level;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    return new GPUImageContrastFilter(level);
  }
  
  @Override
  public final String getCacheKey() {
    // After the class name, the key is level's Float hash times 31 plus the context hash. All NaN levels share one key.
    Float level = this.level;
    return getClass().getName() + "-" + String.valueOf(
            (level != null ? level.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return level;
  }
}
