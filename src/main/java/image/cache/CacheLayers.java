/*
 * Groups a plain BitmapCache and a size-aware SizedBitmapCache as two cache layers.
 */
package image.cache;

public final class CacheLayers {
    public final BitmapCache memoryLayer;
    public final SizedBitmapCache sizedLayer;

    public CacheLayers(BitmapCache memoryLayer, SizedBitmapCache sizedLayer) {
        this.memoryLayer = memoryLayer;
        this.sizedLayer = sizedLayer;
    }
}
