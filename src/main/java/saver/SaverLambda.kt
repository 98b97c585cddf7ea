/*
 * Reduces a value to an Int for Compose's saveable state: kind 0 gives a Color's ARGB, 1 a
 * Callback's id, and any other kind an Event's value; the SaverScope is not used.
 */
package saver

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import values.Callback
import values.Event

class SaverLambda(@JvmField val kind: Int) : Function2<SaverScope, Any, Any> {
    override fun invoke(p1: SaverScope, p2: Any) = when (kind) {
        0 -> (p2 as Color).toArgb()
        1 -> (p2 as Callback).id
        else -> (p2 as Event).value
    }

    companion object {
        @JvmField
        val valueSaver = SaverLambda(2)
        @JvmField
        val intSaver = SaverLambda(1)
        @JvmField
        val colorSaver = SaverLambda(0)
    }
}
