/*
 * Accepts an Offset and returns Unit; any other input throws ClassCastException.
 */
package app.ui.imagecontainer

import androidx.compose.ui.geometry.Offset

internal object OffsetConsumer : (Any?) -> Any? {
    override fun invoke(
        input: Any?
    ): Any? {
        input as Offset
        return Unit
    }
}
