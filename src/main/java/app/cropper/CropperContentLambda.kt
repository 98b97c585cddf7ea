package app.cropper

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import common.cropperBackground
import cropsettings.CropProperties
import cropsettings.CropperDefaults
import imagecropper.ImageCropper
import kotlin.jvm.internal.Lambda

/**
 * Animated content of [Cropper]: shows the bitmap of the current (canCrop, bitmap) state
 * in the image cropper.
 */
private class CropperContentLambda(
    private val cropProperties: CropProperties,
    private val isEnabled: Boolean,
    private val onCropChanged: () -> Unit,
    private val changedFlags: Int,
    private val onCropValueChanged: (Float?) -> Unit
) : Lambda<Unit>(4), Function4<AnimatedContentScope, Pair<Boolean, Bitmap>, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        cropScope: AnimatedContentScope, previewCropBookMark: Pair<Boolean, Bitmap>, composer: Composer, changed: Int
    ) {
        val (canCrop, previewBitmap) = previewCropBookMark
        // The ImageBitmap is rebuilt only when the bitmap instance changes, so frames with the
        // same bitmap reuse the cached conversion.
        val imageBitmap = remember(previewBitmap) { previewBitmap.asImageBitmap() }
        val modifier = Modifier.cropperBackground()
        // canCrop replaces cropProperties.isEnabled for each state, while the separate isEnabled
        // reaches the cropper unchanged. The callback wrappers are recreated only when the
        // captured callback instance changes.
        ImageCropper(
            bitmap = imageBitmap,
            contentDescription = null,
            cropProperties = cropProperties.copy(isEnabled = canCrop),
            style = CropperDefaults.style(backgroundColor = MaterialTheme.colorScheme.surfaceVariant),
            isEnabled = isEnabled,
            onCropChanged = remember(onCropChanged) { { onCropChanged() } },
            onCropValueChanged = remember(onCropValueChanged) { { value: Float? -> onCropValueChanged(value) } },
            modifier = modifier,
        )
    }
}
