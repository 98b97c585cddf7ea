// The zoom state of the before/after widget: its scale, pan and rotation as animatables, and which of them gestures may change.
package app.gesture

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.coroutineScope

class ZoomState(
    val scaleEnabled: Boolean = true,
    val panEnabled: Boolean = true,
    val rotationEnabled: Boolean = false,
    private val maxScale: Float = 5f
) {
    val scaleAnimatable = Animatable(1f)
    val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter)
    val rotationAnimatable = Animatable(0f)

    /** Applies a gesture's [zoom], [pan] and [rotation] to a content of [size]: scale from 1 to maxScale, pan within the zoomed content. */
    suspend fun updateTransform(size: IntSize, pan: Offset, zoom: Float, rotation: Float) = coroutineScope {
        val scale = (scaleAnimatable.value * zoom).coerceIn(1f, maxScale)
        ScaleSnapLambda(this@ZoomState, scale)(this)
        val maxX = size.width * (scale - 1f) / 2f
        val maxY = size.height * (scale - 1f) / 2f
        val offset = offsetAnimatable.value + pan
        OffsetSnapLambda(this@ZoomState, Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY)))(this)
        RotationSnapLambda(this@ZoomState, rotationAnimatable.value + rotation)(this)
    }
}
