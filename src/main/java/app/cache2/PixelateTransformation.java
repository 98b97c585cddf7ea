package app.cache2;

import android.content.Context;
import filters.PixelateFilter;

public final class PixelateTransformation extends ContextBase implements PixelateFilter {
  
  public final float cellSize;
  public final Context context;
  
  public PixelateTransformation(Context context, float cellSize) {
    super(context);
    p2.n_2.E0(context, "context");
    this.context = context;
    this.cellSize = cellSize;
  }
  
  @Override
  public final e3.q_2 createFilter() {
    // The cast truncates toward zero. For example, 7.9 gives a cell size of 7, and values below 1
    // give 0.
    return new e3.s_2((int) cellSize, 0);
  }
  
  @Override
  public final String getCacheKey() {
    // The key hashes the full float, so 7.2 and 7.9 get different keys despite the same cell size.
    Float cellSize = this.cellSize;
    return String.valueOf(
            (cellSize != null ? cellSize.hashCode() : 0) * 31 + (context != null ? context.hashCode() : 0));
  }
  
  @Override
  public final Object getValue() {
    return cellSize;
  }
}
