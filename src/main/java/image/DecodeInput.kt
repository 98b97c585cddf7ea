// A decoded bitmap with its info and the EXIF it was read with: what loading gives and encoding takes.
package image

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface

data class DecodeInput(
    val image: Bitmap,
    val imageInfo: ImageInfo,
    val metadata: ExifInterface? = null
)
