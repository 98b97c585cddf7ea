// A size in whole pixels: an image's, or the canvas's a stroke was drawn on.
package geometry

data class PixelSize(val width: Int, val height: Int)
