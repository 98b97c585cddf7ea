// How a bitmap is scaled to a width and height: to exactly that size, or to fit inside it keeping its aspect ratio.
package image

enum class ResizeMode {
    /** Exactly the width and height asked for. */
    DEFAULT,

    /** The largest size inside the width and height with the bitmap's aspect ratio; never larger than the bitmap. */
    FIT
}
