/*
 * A single callback whose kind decides what amount means. Kind 0 sets an equal layer scale on both
 * axes. Kind 1 turns amount into a scale that grows from 0 to 1 as amount goes from 0.9 to 1.0,
 * and also shifts the layer 12dp right and up and clips it to a circle. Kind 2 returns a
 * horizontal IntOffset. Any other kind returns a copy of ImageOptions with its scale replaced.
 * Kinds 0 and 1 return Unit so the instance can serve as a graphicsLayer block.
 */
package cropper.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ads.ImageOptions

internal class ScaleLayerBlock(private val amount: Float, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                invoke(p0 as GraphicsLayerScope)
                return Unit
            }

            1 -> {
                invoke(p0 as GraphicsLayerScope)
                return Unit
            }

            2 -> {
                // toInt truncates toward zero, so 12.7 becomes 12 and -3.5 becomes -3.
                return IntOffset(amount.toInt(), 0)
            }

            else -> return (p0 as ImageOptions).copy(scale = amount)
        }
    }

    fun invoke(p0: GraphicsLayerScope) {

        when (kind) {
            0 -> {
                p0.scaleX = amount
                p0.scaleY = amount
            }

            else -> {
                // For example, amount 0.95 gives 0.05 / ~0.1 = 0.5. Any amount at or below 0.9
                // gives 0, and any amount at or above 1.0 is clamped to 1.
                val tween = ((amount.coerceAtLeast(0.9f) - 0.9f) / 0.100000024f).coerceIn(0.0f, 1.0f)
                val bezier = tween
                val bezierangle = (1 - bezier)
                // Interpolating between 0 and 1 leaves the value unchanged, so the scale equals
                // the clamped fraction.
                val e = bezierangle * 0.0f + bezier * 1.0f
                p0.scaleX = e
                p0.scaleY = e
                p0.density
                val dp12px = with(p0) {
                    12.dp.toPx()
                }
                // A positive x moves the layer right and a negative y moves it up, each by 12dp in
                // pixels.
                p0.translationX = dp12px
                p0.translationY = -dp12px
                // With clip on and CircleShape set, the layer's content is cut to a circle.
                p0.clip = true
                p0.shape = CircleShape
                p0.density
            }
        }
    }
}
