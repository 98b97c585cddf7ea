/*
 * Shows a bitmap in an image cropper and animates between contents whenever the enabled flag or
 * the bitmap changes. Each animated content slot gets its own (canCrop, bitmap) pair. It converts
 * that pair's bitmap for the cropper and passes copied crop properties whose enabled flag comes
 * from the pair. Both callbacks are forwarded unchanged.
 */
package app.cropper

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import common.cropperBackground
import cropsettings.CropProperties
import cropsettings.CropperDefaults
import imagecropper.ImageCropper

/**
 * The crop screen's cropper area. Its animated content shows the bitmap of the current (canCrop, bitmap) state
 * in the image cropper.
 */
@Composable
fun Cropper(
    modifier: Modifier,
    bitmap: Bitmap,
    isEnabled: Boolean,
    onCropChanged: () -> Unit,
    onCropValueChanged: (Float?) -> Unit,
    cropProperties: CropProperties
) {
    // Pairing the flag with the bitmap makes a change in either value a new target state, so
    // toggling cropping animates just as a new image does.
    AnimatedContent(targetState = isEnabled to bitmap, modifier = modifier, label = "cropper") { previewCropBookMark ->
        val (canCrop, previewBitmap) = previewCropBookMark
        // Keyed on the slot's bitmap, so recompositions reuse the converted ImageBitmap until a
        // different bitmap arrives.
        val imageBitmap = remember(previewBitmap) { previewBitmap.asImageBitmap() }
        val contentModifier = Modifier.cropperBackground()
        // The properties take canCrop from the animated pair, but isEnabled is the current
        // parameter, so outgoing content during a transition keeps its old properties flag. The
        // wrappers are remembered per callback, keeping their identity stable while the callbacks
        // stay the same.
        ImageCropper(
            bitmap = imageBitmap,
            contentDescription = null,
            cropProperties = cropProperties.copy(isEnabled = canCrop),
            style = CropperDefaults.style(backgroundColor = MaterialTheme.colorScheme.surfaceVariant),
            isEnabled = isEnabled,
            onCropChanged = remember(onCropChanged) { { onCropChanged() } },
            onCropValueChanged = remember(onCropValueChanged) { { value: Float? -> onCropValueChanged(value) } },
            modifier = contentModifier,
        )
    }
}
