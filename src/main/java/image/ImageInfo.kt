// An image's size, quality and format: read from a loaded image, and asked of an encode (0 keeps the bitmap's size).
package image

data class ImageInfo(
    val width: Int = 0,
    val height: Int = 0,
    val quality: Float = 100f,
    val imageFormat: ImageFormat = JpgFormat
)
