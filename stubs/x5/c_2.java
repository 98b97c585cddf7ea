// A stand-in for the unidentified layered-pixelation library that app/cache2's Circle and Sketch filters call (not
// served here): one layer of the pattern.
package x5;

public final class c_2 {
    /** The shape each cell is drawn as. */
    public x5.b a = x5.b.Circle;
    /** The resolution: the cells' side, in pixels. */
    public float b = 16f;
    /** The size: how many pixels across each cell's shape is; unset, the whole cell. */
    public float c = 16f;
    /** The alpha the shapes are drawn at, 0 to 1. */
    public float d = 1f;
    /** The offset, in pixels, of the cells' grid from the image's left edge. */
    public float e;
    /** The offset, in pixels, of the cells' grid from the image's top edge. */
    public float f;
}
