// The formats the app encodes images to: display name, file extension, MIME type and what each can keep.
package image

sealed class ImageFormat(
    val name: String,
    val extension: String,
    val mimeType: String,
    val canChangeQuality: Boolean,
    val supportsExif: Boolean
)

object PngFormat : ImageFormat("PNG", "png", "image/png", false, true)

object JpgFormat : ImageFormat("JPG", "jpg", "image/jpeg", true, true)

object JpegFormat : ImageFormat("JPEG", "jpeg", "image/jpeg", true, true)

object WebpFormat : ImageFormat("WEBP", "webp", "image/webp", true, true)

object BmpFormat : ImageFormat("BMP", "bmp", "image/bmp", false, false)

// Encoded through the HEIF coder (com.belremex.bartoshyk.avif.coder.HeifCoder), whose files ExifInterface can't write.
object AvifFormat : ImageFormat("AVIF", "avif", "image/avif", true, false)

/** HEIC: what ImageConfig.formatFor gives for "heic". */
object HeicFormat : ImageFormat("HEIC", "heic", "image/heic", true, false)

object HeifFormat : ImageFormat("HEIF", "heif", "image/heif", true, false)
