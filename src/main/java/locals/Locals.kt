// The CompositionLocals every screen reads: the settings and the window's size class, provided by theme.ActivityContents.
package locals

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import settings.SettingsState

val LocalSettingsState = compositionLocalOf { SettingsState() }

val LocalWindowSizeClass = staticCompositionLocalOf<WindowSizeClass> { error("No window size class: wrap the content in ActivityContent") }
