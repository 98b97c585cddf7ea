package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public abstract interface SizedBitmapCache {
    public abstract CacheValue get(CacheKey cacheKey);

    /**
     * The int is stored as sizeBytes. WeakBitmapCache orders entries by it, largest first.
     */
    public abstract void put(CacheKey cacheKey, Bitmap bitmap, Map map, int i);

    public abstract void trimMemory(int i);
}
