// A stand-in for the unidentified layered-pixelation library that app/cache2's Circle and Sketch filters call (not
// served here): the shapes a layer draws its cells as.
package x5;

public enum b {
    Circle
}
