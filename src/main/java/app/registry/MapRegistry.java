package app.registry;

import h3.z_2;

import java.util.Map;

public final class MapRegistry {
  
  public final Map cacheMap;
  public final Map keyMap;
  public final Map sizeMap;
  public final Map indexMap;
  public final Map valueMap;
  
  public MapRegistry() {
    super();
    // All five fields hold the same z_2.a instance, so none is a separate map.
    z_2 empty = z_2.a;
    cacheMap = empty;
    keyMap = empty;
    sizeMap = empty;
    indexMap = empty;
    valueMap = empty;
  }
}
