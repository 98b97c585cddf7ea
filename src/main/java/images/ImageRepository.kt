// Loads, measures, scales, encodes, saves and shares the app's images.
package images

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.exifinterface.media.ExifInterface
import app.files.ImageConfig
import app.image.BitmapAwaiter
import app.image.eraseBackground
import app.image.withoutBackground
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.belremex.bartoshyk.avif.coder.HeifCoder
import image.AvifFormat
import image.BmpFormat
import image.DecodeInput
import image.HeifFormat
import image.ImageFormat
import image.ImageInfo
import image.JpegFormat
import image.JpgFormat
import image.PngFormat
import image.ResizeMode
import image.HeicFormat
import image.WebpFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saving.ImageSaveTarget
import settings.SettingsRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt

class ImageRepository(val context: Context, val imageLoader: ImageLoader, val settingsRepository: SettingsRepository) {

    /**
     * Loads [uri] at its full size through Coil, with its size, its format (ImageConfig.formatFor of its
     * extension, else of its MIME type; JPG when neither is known) and its EXIF. Throws what Coil reports on failure.
     */
    suspend fun loadImage(uri: Uri): DecodeInput {
        val request = ImageRequest.Builder(context)
            .data(uri)
            .size(Size.ORIGINAL)
            // Software bitmaps, so that they can be scaled, read and encoded.
            .allowHardware(false)
            .build()
        val bitmap = when (val result = imageLoader.execute(request)) {
            is SuccessResult -> toBitmap(result.drawable)
            is ErrorResult -> throw result.throwable
        }
        return withContext(Dispatchers.IO) {
            val exif = runCatching { context.contentResolver.openInputStream(uri)?.use(::ExifInterface) }.getOrNull()
            val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.lowercase()?.ifEmpty { null }
            val format = ImageConfig.formatFor(extension ?: runCatching { context.contentResolver.getType(uri) }.getOrNull())
            DecodeInput(bitmap, ImageInfo(bitmap.width, bitmap.height, imageFormat = format), exif)
        }
    }

    fun toBitmap(drawable: Drawable): Bitmap =
        (drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap()

    /** The encoded size in bytes of [input]. */
    suspend fun measure(input: DecodeInput): Long = encode(input).size.toLong()

    /** [bitmap] scaled as [resizeMode] says, or null when that fails (a side of 0, out of memory). */
    suspend fun resize(
        bitmap: Bitmap,
        width: Int,
        height: Int,
        resizeMode: ResizeMode = ResizeMode.DEFAULT
    ): Bitmap? = withContext(Dispatchers.Default) {
        runCatching {
            val (w, h) = when (resizeMode) {
                ResizeMode.DEFAULT -> width to height
                ResizeMode.FIT -> {
                    val scale = min(1f, min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat()))
                    (bitmap.width * scale).roundToInt().coerceAtLeast(1) to
                        (bitmap.height * scale).roundToInt().coerceAtLeast(1)
                }
            }
            if (w == bitmap.width && h == bitmap.height) bitmap
            else Bitmap.createScaledBitmap(bitmap, w, h, true)
        }.getOrNull()
    }

    /** [input]'s bitmap at its info's size (when set) encoded in its info's format and quality. */
    suspend fun encode(input: DecodeInput): ByteArray = withContext(Dispatchers.Default) {
        val info = input.imageInfo
        val bitmap = if (info.width > 0 && info.height > 0) {
            resize(input.image, info.width, info.height) ?: throw IOException("Cannot scale to ${info.width}x${info.height}")
        } else input.image
        val quality = info.quality.roundToInt().coerceIn(0, 100)
        val format = when (info.imageFormat) {
            BmpFormat -> return@withContext encodeBmp(bitmap)
            PngFormat -> Bitmap.CompressFormat.PNG
            JpgFormat, JpegFormat -> Bitmap.CompressFormat.JPEG
            WebpFormat -> if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSY
            else @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
            AvifFormat -> return@withContext HeifCoder(context).encode(bitmap, "avif", quality)
            HeicFormat -> return@withContext HeifCoder(context).encode(bitmap, "heic", quality)
            HeifFormat -> return@withContext HeifCoder(context).encode(bitmap, "mif1", quality)
        }
        ByteArrayOutputStream().also {
            if (!bitmap.compress(format, quality, it)) throw IOException("Cannot encode to ${info.imageFormat.name}")
        }.toByteArray()
    }

    /**
     * Saves [target] to the device's Pictures (in [folderName] when set), named
     * `prefix_name_sequence_suffix.ext` from the pieces given: the name is the target's file name, else
     * the original image's name, else the time. [keepExif] copies the original's EXIF where the
     * format holds it. Gives the saved Uri, or the failure.
     */
    suspend fun save(
        target: ImageSaveTarget,
        keepExif: Boolean,
        prefix: String = "",
        suffix: String = "",
        folderName: String = ""
    ): Result<Uri> = withContext(Dispatchers.IO) {
        runCatching {
            val format = target.imageInfo.imageFormat
            val data = if (keepExif && format.supportsExif) withExif(target.data, target.originalUri, format) else target.data
            val name = listOfNotNull(
                prefix.ifEmpty { null },
                target.filename ?: originalName(target.originalUri)
                    ?: SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date()),
                target.sequenceNumber?.toString(),
                suffix.ifEmpty { null }
            ).joinToString("_")
            if (Build.VERSION.SDK_INT >= 29) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.${format.extension}")
                    put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, listOf(Environment.DIRECTORY_PICTURES, folderName).filter { it.isNotEmpty() }.joinToString("/"))
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
                    ?: throw IOException("The media store refused $name")
                try {
                    resolver.openOutputStream(uri)?.use { it.write(data) } ?: throw IOException("Cannot write $uri")
                    resolver.update(uri, ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
                } catch (e: Throwable) {
                    resolver.delete(uri, null, null)
                    throw e
                }
                uri
            } else {
                @Suppress("DEPRECATION")
                val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
                if (!folder.isDirectory && !folder.mkdirs()) throw IOException("Cannot create $folder")
                var file = File(folder, "$name.${format.extension}")
                var n = 1
                while (file.exists()) file = File(folder, "$name(${n++}).${format.extension}")
                file.writeBytes(data)
                MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(format.mimeType), null)
                Uri.fromFile(file)
            }
        }
    }

    /**
     * Saves [input] (encoded in its info's format, or [data] when given) as [save] does, named after [originalUri]
     * with the stored prefix, suffix and folder; gives the saved Uri, or the failure.
     */
    suspend fun saveWithSettings(
        input: DecodeInput,
        originalUri: String,
        sequenceNumber: Int? = null,
        keepExif: Boolean = false,
        data: ByteArray? = null
    ): Result<Uri> {
        val settings = settingsRepository.appSettings()
        val target = ImageSaveTarget(input.imageInfo, originalUri, sequenceNumber, null, data ?: encode(input))
        return save(target, keepExif, settings.prefix.orEmpty(), settings.suffix, settings.folderName)
    }

    /** [bitmap] as a PDF page can be rendered into: itself when mutable, else a mutable copy. */
    fun prepareBitmap(bitmap: Bitmap): Bitmap =
        if (bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)

    /** Saves [bitmap] encoded as [info] says, named by the time as [saveWithSettings] does; gives the saved Uri as a string, or throws the failure. */
    suspend fun saveBitmap(bitmap: Bitmap, info: ImageInfo): String =
        saveWithSettings(DecodeInput(bitmap, info, null), "").getOrThrow().toString()

    /** Encodes [input] into the shared cache folder and gives its content Uri, for [shareUris]. */
    suspend fun cacheImage(input: DecodeInput): Uri = withContext(Dispatchers.IO) {
        val folder = File(context.cacheDir, "shared").apply { mkdirs() }
        val file = File.createTempFile("image_", ".${input.imageInfo.imageFormat.extension}", folder)
        file.writeBytes(encode(input))
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    /** Opens the share sheet for [uris] (one: ACTION_SEND, more: ACTION_SEND_MULTIPLE). */
    fun shareUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        val send = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        send.type = uris.map { context.contentResolver.getType(it) ?: "image/*" }.distinct().singleOrNull() ?: "image/*"
        send.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Erases the background of [bitmap] (a mutable one) in place, then calls [onSuccess], or [onFailure] with what failed. */
    fun eraseBitmap(bitmap: Bitmap, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        runCatching { eraseBackground(bitmap) }.fold({ onSuccess() }, onFailure)
    }

    /** A copy of [bitmap] with its background erased. */
    suspend fun processMask(bitmap: Bitmap): Bitmap = withContext(Dispatchers.Default) { withoutBackground(bitmap) }

    /** As [processMask], or null when the erase fails. */
    suspend fun awaitBitmap(bitmap: Bitmap): Bitmap? = runCatching { BitmapAwaiter.awaitBitmap(bitmap) }.getOrNull()

    /** Opens the share sheet with [data] encoded, then calls [callback]. */
    suspend fun processWithCallback(data: DecodeInput, callback: () -> Unit) {
        shareUris(listOf(cacheImage(data)))
        callback()
    }

    /** The original image's file name without its extension, or null when it has none. */
    private fun originalName(uriString: String): String? {
        val uri = Uri.parse(uriString)
        val name = when (uri.scheme) {
            "content" -> runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                    if (it.moveToFirst()) it.getString(0) else null
                }
            }.getOrNull()
            "file" -> uri.lastPathSegment
            else -> null
        }
        return name?.substringBeforeLast('.')?.takeIf { it.isNotEmpty() }
    }

    /** [data] with the original image's EXIF copied in (orientation and size left out: the bitmap has them). */
    private fun withExif(data: ByteArray, originalUri: String, format: ImageFormat): ByteArray {
        val original = runCatching {
            context.contentResolver.openInputStream(Uri.parse(originalUri))?.use(::ExifInterface)
        }.getOrNull() ?: return data
        val file = File.createTempFile("exif_", ".${format.extension}", context.cacheDir)
        return try {
            file.writeBytes(data)
            val exif = ExifInterface(file)
            exifTags.forEach { tag -> original.getAttribute(tag)?.let { exif.setAttribute(tag, it) } }
            exif.saveAttributes()
            file.readBytes()
        } finally {
            file.delete()
        }
    }

    /** A 24-bit BMP of [bitmap] (Android has no BMP encoder): rows bottom-up, BGR, padded to 4 bytes. */
    private fun encodeBmp(bitmap: Bitmap): ByteArray {
        val width = bitmap.width
        val height = bitmap.height
        val rowSize = (width * 3 + 3) and 3.inv()
        val size = 54 + rowSize * height
        val out = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN)
        out.put('B'.code.toByte()).put('M'.code.toByte()).putInt(size).putInt(0).putInt(54)
        out.putInt(40).putInt(width).putInt(height).putShort(1).putShort(24).putInt(0).putInt(rowSize * height)
            .putInt(2835).putInt(2835).putInt(0).putInt(0)
        val row = IntArray(width)
        for (y in height - 1 downTo 0) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1)
            for (p in row) out.put(p.toByte()).put((p shr 8).toByte()).put((p shr 16).toByte())
            repeat(rowSize - width * 3) { out.put(0) }
        }
        return out.array()
    }

    private companion object {
        val exifTags = listOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_OFFSET_TIME, ExifInterface.TAG_OFFSET_TIME_ORIGINAL, ExifInterface.TAG_OFFSET_TIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_LENS_MAKE, ExifInterface.TAG_LENS_MODEL,
            ExifInterface.TAG_SOFTWARE, ExifInterface.TAG_ARTIST, ExifInterface.TAG_COPYRIGHT,
            ExifInterface.TAG_IMAGE_DESCRIPTION, ExifInterface.TAG_USER_COMMENT,
            ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY,
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP
        )
    }
}
