/*
 * Suspends inside a pointer-input scope, detecting taps and clearing the focus manager's current
 * focus on each tap.
 */
package app.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun clearFocusOnTap(scope: PointerInputScope, focusManager: FocusManager) {
    scope.detectTapGestures(
        onTap = { focusManager.clearFocus() }
    )
}
