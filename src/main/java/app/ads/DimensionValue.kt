// The project's helpers that the R8-merged class of this name holds and that compiled files call (its stdlib members are mended at their calls).
package app.ads

import androidx.compose.ui.Modifier
import preview.ScreenState

object DimensionValue {
    /** [modifier] when [condition] holds, else the plain Modifier. */
    fun conditional(modifier: Modifier, condition: Boolean): Modifier = if (condition) modifier else Modifier

    /** Whether the top bar collapses for [state]: it does while the content scrolls (an image is shown). */
    fun shouldCollapse(state: ScreenState): Boolean = state.isScrollable()
}
