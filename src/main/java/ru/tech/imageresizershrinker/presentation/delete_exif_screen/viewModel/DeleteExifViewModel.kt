// The view model of the delete EXIF screen: each picked image saved with its EXIF removed and its pixels as they were.
package ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import image.DecodeInput
import images.ImageRepository
import images.ImageToolViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsRepository
import java.io.File
import java.io.IOException

class DeleteExifViewModel(
    settingsRepository: SettingsRepository,
    imageRepository: ImageRepository
) : ImageToolViewModel(settingsRepository, imageRepository) {
    // The name DecodeLambda's kind 16 (cancel the save) calls the save's job by.
    var savingJob by ::job

    override suspend fun transform(input: DecodeInput) = input

    /** The original file's bytes, not a new encode, with every EXIF tag removed where the format holds EXIF. */
    override suspend fun encode(input: DecodeInput, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        val context = imageRepository.context
        val data = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Cannot read $uri")
        val format = input.imageInfo.imageFormat
        if (!format.supportsExif) return@withContext data
        val file = File.createTempFile("exif_", ".${format.extension}", context.cacheDir)
        try {
            file.writeBytes(data)
            val exif = ExifInterface(file)
            exifTags.forEach { exif.setAttribute(it, null) }
            exif.saveAttributes()
            file.readBytes()
        } finally {
            file.delete()
        }
    }

    private companion object {
        /** Every tag ExifInterface knows: its TAG_ constants. */
        val exifTags = ExifInterface::class.java.fields.filter { it.name.startsWith("TAG_") }.map { it.get(null) as String }.distinct()
    }
}
