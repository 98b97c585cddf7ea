// The before/after widget's layout: both images in one frame, the second clipped at the divider, zoom and divider gestures, the overlay and labels.
package app.gesture

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** Lays out the widget; [overlay] draws the divider at the x (px) it is given. */
@Composable
fun BeforeAfterLayout(
    modifier: Modifier,
    beforeImage: ImageBitmap,
    afterImage: ImageBitmap,
    progress: Float,
    onProgressChange: ((Float) -> Unit)?,
    enableProgressWithTouch: Boolean,
    enableZoom: Boolean,
    imageMode: LabelAlignment,
    alignment: Alignment,
    contentScale: ContentScale,
    contentDescription: String?,
    beforeLabel: @Composable BoxScope.() -> Unit,
    afterLabel: @Composable BoxScope.() -> Unit,
    overlay: @Composable BoxScope.(Float) -> Unit
) {
    // Remembered without keys, so zoom, pan and rotation carry over when the images change. With
    // ZoomState's defaults, scale stays between 1 and 5 and rotation is off.
    val state = remember { ZoomState() }
    // Gives the non-suspending gesture callbacks a scope in which to launch their suspending work.
    val scope = rememberCoroutineScope()
    // With BeforeAfter the before image takes the start, left of the divider; AfterBefore swaps them.
    val (start, end) = if (imageMode == LabelAlignment.BeforeAfter) beforeImage to afterImage else afterImage to beforeImage
    BoxWithConstraints(
        modifier
            .clipToBounds()
            .then(if (enableZoom) Modifier.pointerInput(state) {
                // Each transform event launches its own coroutine in the remembered scope rather
                // than waiting inside the detector.
                detectTransformGestures { _, pan, zoom, _ -> scope.launch { ScaleGestureLambda(state, this@pointerInput, pan, zoom)(this) } }
            }.pointerInput(state) { tapGestureCoroutine(this, scope, state) } else Modifier)
            .then(if (enableProgressWithTouch && onProgressChange != null) Modifier.pointerInput(onProgressChange) {
                // Dragging sets the divider from the finger's x relative to the widget width, so x
                // = 150 on a 600 px widget gives 25. Dragging past either edge holds at 0 or 100.
                // Consuming the change lets handlers that check for consumption skip it.
                detectHorizontalDragGestures { change, _ ->
                    onProgressChange((change.position.x / size.width * 100f).coerceIn(0f, 100f))
                    change.consume()
                }
            } else Modifier)
    ) {
        val width = constraints.maxWidth.toFloat()
        // With a width of 600 and progress 25, the divider sits 150 px from the start.
        val position = width * progress / 100f
        // Both images share this one layer modifier, so they zoom and pan together and show the
        // same spot. Rotation is applied only when enabled, and otherwise stays 0 whatever the
        // animatable holds.
        val zoom = Modifier.fillMaxSize().graphicsLayer {
            scaleX = state.scaleAnimatable.value
            scaleY = state.scaleAnimatable.value
            translationX = state.offsetAnimatable.value.x
            translationY = state.offsetAnimatable.value.y
            rotationZ = if (state.rotationEnabled) state.rotationAnimatable.value else 0f
        }
        Image(start, contentDescription, zoom, alignment, contentScale)
        // Only the part from position to the right edge is drawn. At 0 the second image covers
        // everything, and at 100 the first shows in full.
        Box(Modifier.fillMaxSize().drawWithContent { clipRect(left = position) { this@drawWithContent.drawContent() } }) {
            Image(end, contentDescription, zoom, alignment, contentScale)
        }
        // Drawn after the images and outside their layer, so the overlay and labels sit on top and
        // don't zoom.
        overlay(position)
        beforeLabel()
        afterLabel()
    }
}

/** The divider at [position] (px from the start): a line of the style's border width and colour with its round thumb on it. */
@Composable
fun BoxScope.BeforeAfterOverlay(style: BeforeAfterStyle, position: Float) {
    // The offset needs dp, so the pixel position is converted with the current density.
    val x = with(LocalDensity.current) { position.toDp() }
    // thumbColor carries a Compose Color's packed bits, which Color(ULong) reads back.
    val color = Color(style.thumbColor.toULong())
    // Shifted left by half its width so the line is centred on x. A width of 2 spans from x - 1 to
    // x + 1.
    Box(Modifier.fillMaxHeight().width(style.borderWidth.dp).offset(x = x - (style.borderWidth / 2).dp).background(color))
    // The thumb is vertically centred and shifted by half its size so its centre sits on x. Only
    // its border is drawn.
    Box(
        Modifier.align(Alignment.CenterStart).offset(x = x - (style.thumbSize / 2).dp).size(style.thumbSize.dp)
            .border(style.borderWidth.dp, color, style.thumbShape)
    )
}
