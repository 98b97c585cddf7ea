// What the screens read of the app's look and behaviour settings, through locals.LocalSettingsState.
package settings

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class SettingsState(
    /** The dynamic theme takes its colour from the image a tool shows. */
    val allowChangeColorByImage: Boolean = true,
    /** The outline width of the app's buttons. */
    val borderWidth: Dp = 1.dp
)
