/*
 * Supplies a GPUImagePixelationFilter whose pixel size is cellSize truncated to int, and reports
 * the float cellSize as its value. The key also uses the float, so 7.2 and 7.9 get different keys
 * even though both produce a pixel size of 7.
 */
package app.cache2;

import android.content.Context;
import filters.PixelateFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import kotlin.jvm.internal.Intrinsics;

public final class PixelateTransformation extends ContextBase implements PixelateFilter {
  
  public final float cellSize;
  public final Context context;
  
  public PixelateTransformation(Context context, float cellSize) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.cellSize = cellSize;
  }
  
  @Override
  public final GPUImageFilter createFilter() {
    GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
    // The cast truncates toward zero, so any cellSize below 1 gives a pixel size of 0.
    filter.setPixel((int) cellSize);
    return filter;
  }
  
  @Override
  public final String getCacheKey() {
    Float cellSize = this.cellSize;
    return getClass().getName() + "-" + String.valueOf(
            (cellSize != null ? cellSize.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return cellSize;
  }
}
