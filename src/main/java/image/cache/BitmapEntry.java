/*
 * Holds a bitmap, its extras map and its size in bytes in final fields, all set once by the
 * constructor.
 */
package image.cache;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
    public final Bitmap bitmap;
    public final Map extras;
    public final int sizeBytes;

    public BitmapEntry(Bitmap bitmap, Map map, int i) {
        this.bitmap = bitmap;
        this.extras = map;
        this.sizeBytes = i;
    }
}
