/*
 * Declares a cache that looks up a CacheValue by CacheKey, stores bitmaps with extras, and trims
 * by an int level.
 */
package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public abstract interface BitmapCache {
    public abstract CacheValue get(CacheKey cacheKey);

    public abstract void put(CacheKey cacheKey, Bitmap bitmap, Map map);

    public abstract void trimMemory(int i);
}
