package app.registry;

import java.util.Map;

public final class MapRegistry {
  
  public final Map cacheMap;
  public final Map keyMap;
  public final Map sizeMap;
  public final Map indexMap;
  public final Map valueMap;
  
  public MapRegistry() {
    super();
    // All five fields hold the same empty map instance, so none is a separate map.
    Map empty = kotlin.collections.MapsKt.emptyMap();
    cacheMap = empty;
    keyMap = empty;
    sizeMap = empty;
    indexMap = empty;
    valueMap = empty;
  }
}
