// A stand-in for the Compose cropper library's ImageCropper (not served by any registry here): the image fitted in its
// box with the crop frame over it; drag inside the frame to move it, near a corner to resize it (keeping the ratio).
package imagecropper

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.unit.dp
import cropsettings.CropProperties
import cropsettings.CropStyle
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * With an [CropProperties.aspectRatio] that the frame doesn't have, the frame becomes the largest centred rectangle of
 * that ratio and [onCropValueChanged] gets the ratio. Each drag of the frame ends with [onCropChanged]. The frame
 * moves only while both [isEnabled] and [CropProperties.isEnabled].
 */
@Composable
fun ImageCropper(
    bitmap: ImageBitmap,
    contentDescription: String?,
    cropProperties: CropProperties,
    style: CropStyle,
    isEnabled: Boolean,
    onCropChanged: () -> Unit,
    onCropValueChanged: (Float?) -> Unit,
    modifier: Modifier
) {
    val frameState = cropProperties.frame
    val ratio = cropProperties.aspectRatio
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()
    if (ratio != null && abs(frameState.value.width * width / (frameState.value.height * height) - ratio) > 0.01f) {
        SideEffect {
            frameState.value = fitted(ratio, width, height)
            onCropValueChanged(ratio)
        }
    }
    val canMove = isEnabled && cropProperties.isEnabled
    val currentOnCropChanged by rememberUpdatedState(onCropChanged)

    Canvas(
        modifier
            .semantics { contentDescription?.let { this.contentDescription = it } }
            .pointerInput(canMove, ratio, bitmap) {
                if (!canMove) return@pointerInput
                var corner: Offset? = null
                // Where the image shows in this box, as the drag starts.
                var imageRect = Rect.Zero
                detectDragGestures(
                    onDragStart = { at ->
                        imageRect = fittedIn(size.toSize(), width, height)
                        val frame = frameState.value.toImage(imageRect)
                        val touch = 24.dp.toPx()
                        corner = listOf(frame.topLeft, frame.topRight, frame.bottomLeft, frame.bottomRight)
                            .firstOrNull { (it - at).getDistance() < touch }
                    },
                    onDragEnd = { currentOnCropChanged() },
                    onDrag = { change, drag ->
                        change.consume()
                        if (imageRect.width <= 0f || imageRect.height <= 0f) return@detectDragGestures
                        val dx = drag.x / imageRect.width
                        val dy = drag.y / imageRect.height
                        val frame = frameState.value
                        val held = corner
                        frameState.value = if (held == null) {
                            // Moved whole, kept inside the image.
                            val x = (frame.left + dx).coerceAtMost(1f - frame.width).coerceAtLeast(0f)
                            val y = (frame.top + dy).coerceAtMost(1f - frame.height).coerceAtLeast(0f)
                            Rect(Offset(x, y), frame.size)
                        } else {
                            corner = held + drag
                            resized(frame, held.x < imageRect.left + frame.center.x * imageRect.width,
                                held.y < imageRect.top + frame.center.y * imageRect.height, dx, dy, ratio, width, height)
                        }
                    }
                )
            }
    ) {
        // The image, fitted in the box and centred.
        val imageRect = fittedIn(size, width, height)
        val shown = imageRect.size
        clipRect(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom, ClipOp.Difference) {
            drawRect(style.backgroundColor)
        }
        drawImage(
            bitmap,
            dstOffset = IntOffset(imageRect.left.roundToInt(), imageRect.top.roundToInt()),
            dstSize = IntSize(shown.width.roundToInt(), shown.height.roundToInt())
        )
        // Outside the frame dimmed, the frame outlined.
        val frame = frameState.value.toImage(imageRect)
        clipRect(frame.left, frame.top, frame.right, frame.bottom, ClipOp.Difference) {
            drawRect(Color.Black.copy(alpha = 0.5f), imageRect.topLeft, imageRect.size)
        }
        drawRect(Color.White, frame.topLeft, frame.size, style = Stroke(2.dp.toPx()))
    }
}

/** Where an image of [width] x [height] shows in a box of [size]: fitted and centred. */
private fun fittedIn(size: Size, width: Float, height: Float): Rect {
    val scale = min(size.width / width, size.height / height)
    val shown = Size(width * scale, height * scale)
    return Rect(Offset((size.width - shown.width) / 2, (size.height - shown.height) / 2), shown)
}

/** The frame (fractions of the image) in the box, where the image shows at [imageRect]. */
private fun Rect.toImage(imageRect: Rect) = Rect(
    imageRect.left + left * imageRect.width, imageRect.top + top * imageRect.height,
    imageRect.left + right * imageRect.width, imageRect.top + bottom * imageRect.height
)

/** The largest centred frame of [ratio] (width / height in pixels) in an image of [width] x [height]. */
private fun fitted(ratio: Float, width: Float, height: Float): Rect {
    val w = min(1f, ratio * height / width)
    val h = min(1f, w * width / ratio / height)
    return Rect(Offset((1 - w) / 2, (1 - h) / 2), Size(w, h))
}

/**
 * [frame] with the corner held ([left], [top] tell which) moved by [dx], [dy] (fractions), the opposite corner fixed:
 * at least a twentieth of the image where there is room, inside it, and of [ratio] when one is asked for (the width leads).
 */
private fun resized(frame: Rect, left: Boolean, top: Boolean, dx: Float, dy: Float, ratio: Float?, width: Float, height: Float): Rect {
    val fixedX = if (left) frame.right else frame.left
    val fixedY = if (top) frame.bottom else frame.top
    var w = ((if (left) -dx else dx) + frame.width).coerceAtLeast(0.05f).coerceAtMost(if (left) fixedX else 1f - fixedX)
    var h = ((if (top) -dy else dy) + frame.height).coerceAtLeast(0.05f).coerceAtMost(if (top) fixedY else 1f - fixedY)
    if (ratio != null) {
        h = w * width / ratio / height
        val maxH = if (top) fixedY else 1f - fixedY
        if (h > maxH) {
            h = maxH
            w = h * height * ratio / width
        }
    }
    return Rect(if (left) fixedX - w else fixedX, if (top) fixedY - h else fixedY, if (left) fixedX else fixedX + w, if (top) fixedY else fixedY + h)
}
