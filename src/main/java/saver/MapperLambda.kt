/*
 * Rebuilds a value from a saved Int, the reverse of SaverLambda with the same kind: 0 gives a
 * Color from ARGB, 1 the matching Callback, and any other kind the matching Event.
 */
package saver

import androidx.compose.ui.graphics.Color
import values.Callback
import values.Event
import values.NoCallback
import values.NoEvent

class MapperLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Color((p1 as Number).toInt())
        1 -> {
            val v = (p1 as Number).toInt()
            // An unknown id yields NoCallback; if several share an id, the first in Callback.all()
            // wins.
            Callback.all().find { it.id == v } ?: NoCallback
        }
        else -> {
            val v = (p1 as Number).toInt()
            Event.all().find { it.value == v } ?: NoEvent
        }
    }

    companion object {
        @JvmField
        val valueFromInt = MapperLambda(2)
        @JvmField
        val enumFromInt = MapperLambda(1)
        @JvmField
        val colorFromArgb = MapperLambda(0)
    }
}
