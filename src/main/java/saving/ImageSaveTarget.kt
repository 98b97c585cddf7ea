// What a save writes: the encoded bytes, their info, the image they came from and the pieces of the file name.
package saving

import image.ImageInfo

class ImageSaveTarget(
    val imageInfo: ImageInfo,
    val originalUri: String,
    val sequenceNumber: Int?,
    val filename: String?,
    val data: ByteArray
)
