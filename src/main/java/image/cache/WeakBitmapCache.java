/*
 * Keeps bitmaps reachable by CacheKey through weak references, so the garbage collector can still
 * reclaim them. put inserts into a per-key list, and get reads from that list; both advance a
 * shared counter that triggers cleanUp. trimMemory can also force a sweep. get, put and trimMemory
 * are synchronized on this object, which guards the map and the counter.
 */
package image.cache;

import android.graphics.Bitmap;

import collections.NavConfig;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each CacheKey to a list of weakly held bitmaps ordered by descending sizeBytes, so get
 * returns the largest bitmap still alive. operationsSinceCleanUp counts both get and put calls.
 */
public final class WeakBitmapCache implements SizedBitmapCache {
    /**
     * Values are ArrayLists of WeakBitmapEntry created in put. cleanUp removes a key only once its
     * list holds no live bitmap.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
    public int operationsSinceCleanUp;

    @Override
    public final synchronized CacheValue get(CacheKey cacheKey) {
        CacheValue cacheValue;
        CacheValue cacheValue2 = null;
        // An unknown key returns null here, before the counter is touched.
        List list = (List) this.entries.get(cacheKey);
        if (list == null) {
            return null;
        }
        int i = 0;
        int size = list.size();
        // Walks from index 0, the largest entry, down the list. Cleared references are skipped but
        // left in place for cleanUp. With sizes 400 (collected) and 200 (alive), the 200 entry is
        // returned.
        while (true) {
            if (i < size) {
                WeakBitmapEntry bitmapEntry = (WeakBitmapEntry) list.get(i);
                Bitmap bitmap = (Bitmap) bitmapEntry.bitmap.get();
                if (bitmap != null) {
                    cacheValue = new CacheValue(bitmap, bitmapEntry.extras);
                } else {
                    cacheValue = null;
                }
                if (cacheValue == null) {
                    i++;
                } else {
                    cacheValue2 = cacheValue;
                    break;
                }
            } else {
                break;
            }
        }
        // The old counter value is tested. Every eleventh call, when it reads 10, sweeps cleared
        // entries, and cleanUp resets the counter to 0.
        int i2 = this.operationsSinceCleanUp;
        this.operationsSinceCleanUp = i2 + 1;
        if (i2 >= 10) {
            cleanUp();
        }
        return cacheValue2;
    }

    @Override
    public final synchronized void trimMemory(int i) {
        // Levels below 10 and level 20 return without sweeping, while 15 or 40 sweep. A sweep here
        // also resets the shared counter to 0.
        if (i < 10 || i == 20) {
            return;
        }
        cleanUp();
    }

    // Drops entries whose bitmaps have been garbage collected.
    public final void cleanUp() {
        // Takes no lock of its own; get, put and trimMemory call it while holding this object's
        // monitor. Resetting the counter first restarts the eleven-call cycle.
        this.operationsSinceCleanUp = 0;
        // Keys are removed through the iterator so the map is never changed behind it.
        Iterator it = this.entries.values().iterator();
        while (true) {
            int i = 0;
            if (!it.hasNext()) {
                return;
            }
            List list = (List) it.next();
            // For a list of zero or one entries, the key is removed when there is no first entry
            // or its bitmap is gone.
            if (list.size() <= 1) {
                WeakBitmapEntry bitmapEntry2 = (WeakBitmapEntry) NavConfig.firstOrNull(list);
                Reference reference;
                Bitmap bitmap;
                if (bitmapEntry2 != null && (reference = bitmapEntry2.bitmap) != null) {
                    bitmap = (Bitmap) reference.get();
                } else {
                    bitmap = null;
                }
                if (bitmap == null) {
                    it.remove();
                }
            } else {
                int size = list.size();
                int i2 = 0;
                // i2 counts removals so far, and i - i2 maps each original position to its shifted
                // one. For [alive, dead, dead, alive], index 1 is removed twice in a row, then the
                // last entry, now at index 1, is kept, leaving two entries.
                while (i < size) {
                    if (((WeakBitmapEntry) list.get(i - i2)).bitmap.get() == null) {
                        list.remove(i - i2);
                        i2++;
                    }
                    i++;
                }
                // True only when every entry in the list had been cleared.
                if (list.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public final synchronized void put(CacheKey cacheKey, Bitmap bitmap, Map map, int i) {
        LinkedHashMap linkedHashMap = this.entries;
        Object obj = linkedHashMap.get(cacheKey);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(cacheKey, obj);
        }
        List list = (List) obj;
        // The identity hash serves as a quick filter; the reference check below confirms it is the
        // same Bitmap object.
        int identityHashCode = System.identityHashCode(bitmap);
        WeakBitmapEntry bitmapEntry = new WeakBitmapEntry(identityHashCode, new WeakReference(bitmap), map, i);
        int size = list.size();
        int i2 = 0;
        // Entries stay sorted by descending size; an entry for the same bitmap is replaced.
        while (true) {
            // Reached when every entry is larger than the new one, or the list is new and empty;
            // the entry is appended at the end.
            if (i2 >= size) {
                list.add(bitmapEntry);
                break;
            }
            WeakBitmapEntry bitmapEntry2 = (WeakBitmapEntry) list.get(i2);
            // Entries larger than the new size are skipped. At the first entry of equal or smaller
            // size, the new entry replaces it if it holds the same bitmap, otherwise it goes in
            // before it. Sizes [300, 100] plus 200 give [300, 200, 100], and a size equal to an
            // existing one lands ahead of it.
            if (i < bitmapEntry2.sizeBytes) {
                i2++;
            } else if (bitmapEntry2.bitmapIdentityHashCode == identityHashCode && bitmapEntry2.bitmap.get() == bitmap) {
                list.set(i2, bitmapEntry);
                break;
            } else {
                list.add(i2, bitmapEntry);
                break;
            }
        }
        // Same counting as in get: the eleventh call since the last sweep runs cleanUp.
        int i3 = this.operationsSinceCleanUp;
        this.operationsSinceCleanUp = i3 + 1;
        if (i3 >= 10) {
            cleanUp();
        }
    }
}
