// What the press mapper (app.flow.MappingCollector, kind 3) reads: the offset to take off presses, and the presses it rewrote.
package app.ui.components

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

class PressTracker(var offset: Offset) {
    val presses = mutableMapOf<PressInteraction.Press, PressInteraction.Press>()
}
