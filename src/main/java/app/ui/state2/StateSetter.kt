/*
 * Routes one untyped argument into a shared MutableState, with the integer variant choosing how
 * the argument is cast and what gets stored. invoke(Any) dispatches on variant and either writes
 * directly or hands off to typed helpers. The LayoutCoordinates overload checks variant again to
 * choose between a Size and a Rect. Variant 3 only reads the state as particles and draws them. An
 * argument whose type does not match its variant's cast throws ClassCastException.
 */
package app.ui.state2

import android.graphics.Rect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import app.events.Callback
import app.model.Event
import app.model.FloatValue
import app.model.ImageFormat
import app.particles.Particle
import app.physics.CircleShape
import app.physics.RectShape
import app.ui.imagecontainer.Value
import kotlin.jvm.internal.Lambda

/** One-argument state setter; [variant] selects which of the bundled behaviours this instance runs. */
class StateSetter(val state: MutableState<Any?>, val variant: Int) : Lambda<Unit>(1),
    (Any) -> Unit {
    override fun invoke(o: Any) {
        when (variant) {
            // Variant 0 stores a Compose Size, and variant 2 stores an android Rect anchored at
            // the origin.
            0, 2 -> invoke(o as LayoutCoordinates)
            1 -> state.value = false
            3 -> {
                val scope = o as DrawScope
                // Draws every particle held in the state, rotated around its centre and scaled horizontally.
                for (particle in state.value as Iterable<Particle>) {
                    // For example, width 10 and x 5 give halfWidth 5 and centerX 10. The rotation
                    // pivots on the box centre, and the scale pivots on the centre of the top
                    // edge.
                    val halfWidth = particle.width / 2
                    val centerX = halfWidth + particle.x
                    scope.withTransform({
                        rotate(particle.rotation, Offset(centerX, particle.height / 2 + particle.y))
                        scale(particle.scaleX, 1.0f, Offset(centerX, particle.y))
                    }) {
                        // Shapes other than these two draw nothing.
                        if (particle.shape == CircleShape) {
                            // The centre lies halfWidth below y, so the circle fits the top square
                            // of the box.
                            drawCircle(
                                color = Color(particle.color),
                                radius = halfWidth,
                                center = Offset(centerX, particle.y + halfWidth)
                            )
                        } else if (particle.shape == RectShape) {
                            drawRect(
                                color = Color(particle.color),
                                topLeft = Offset(particle.x, particle.y),
                                size = Size(particle.width, particle.height)
                            )
                        }
                    }
                }
            }
            4, 21, 23 -> updateValue(o as Value)
            5, 22 -> state.value = true
            6 -> state.value = o as Callback
            7, 8, 11, 20 -> updateColor((o as Color).value.toLong())
            9, 10, 16, 17, 25, 26 -> invoke((o as Number).toFloat())
            12 -> state.value = o as Event
            13, 24 -> state.value = o as ImageFormat
            19 -> state.value = o as String
            // Variant 27 stores true, and 28 stores false.
            27, 28 -> when (variant) {
                27 -> state.value = true
                else -> state.value = false
            }
            else -> invoke(o as Boolean)
        }
    }

    fun updateValue(data: Value) {
        state.value = data
    }

    fun updateColor(data: Long) {
        state.value = Color(data.toULong())
    }

    fun invoke(data: Float) {
        state.value = FloatValue(data)
    }

    fun invoke(coordinates: LayoutCoordinates) {
        when (variant) {
            0 -> state.value = coordinates.size.toSize()
            else -> state.value = Rect(0, 0, coordinates.size.width, coordinates.size.height)
        }
    }

    /**
     * The argument is ignored, and the stored Boolean flips, so true becomes false. Variants 14,
     * 15, 18 and any value outside 0 to 28 reach this.
     */
    fun invoke(data: Boolean) {
        state.value = !(state.value as Boolean)
    }
}
