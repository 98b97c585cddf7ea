// The style of the presets sheet's buttons, as the settings sheet's buttons take it.
package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import style.ButtonStyle

val LocalButtonStyle = staticCompositionLocalOf { ButtonStyle(null) }
