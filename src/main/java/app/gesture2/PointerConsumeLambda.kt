/*
 * Wraps a one-argument callback whose behavior is chosen by the kind code given at construction.
 * The companion holds shared instances for kinds 0, 1, 2 and 6 through 10.
 */
package app.gesture2

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(1) declares arity one, matching the single Any? parameter.
 */
class PointerConsumeLambda(private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    companion object {
        val consumeFirst = PointerConsumeLambda(0)

        val consumeSecond = PointerConsumeLambda(1)

        val consumeThird = PointerConsumeLambda(2)

        val consumeSeventh = PointerConsumeLambda(6)

        val consumeEighth = PointerConsumeLambda(7)

        val consumeNinth = PointerConsumeLambda(8)

        val consumeTenth = PointerConsumeLambda(9)

        val consumeEleventh = PointerConsumeLambda(10)
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 4 only casts the argument to List and does nothing more.
            4 -> {
                p1 as List<*>
            }

            else -> {
                // Every other kind casts to PointerInputChange, so any other argument type throws
                // ClassCastException, then calls the typed overload.
                invoke(p1 as PointerInputChange)
            }

        }
    }

    operator fun invoke(change: PointerInputChange) {
    }
}
