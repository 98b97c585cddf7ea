/*
 * Click handler for a toggle that plays long-press haptic feedback, then reports the negation of
 * the checked value captured at construction.
 */
package ui.preference

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class HapticToggleAction(
    private val haptic: HapticFeedback,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        val newValue = !checked
        onCheckedChange(newValue)
    }
}
