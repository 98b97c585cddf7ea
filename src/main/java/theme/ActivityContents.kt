// The root of an activity's content: the app's Material theme, with the platform's dynamic colours where it has them.
package theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import effects.ConfettiHost
import effects.LocalConfettiJob
import feedback.ToastHostState
import feedback.ErrorDialogs
import feedback.ToastHost
import locals.LocalSettingsState
import locals.LocalWindowSizeClass
import settings.SettingsState

/**
 * Holds the one composable that every activity wraps its screen in; the scheme it builds and the
 * hosts it remembers last as long as that composition does.
 */
object ActivityContents {
    /** Also provides the screens' locals: settings, window size class, toast host, confetti host and dynamic theme. */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    fun ActivityContent(activity: Activity, content: @Composable () -> Unit) {
        // Read on each composition, so a change of the system's dark mode recomposes the content
        // with the matching scheme.
        val dark = isSystemInDarkTheme()
        // remember keeps one theme state, toast host and confetti host across recompositions;
        // without it, a seed colour a tool had set would be dropped on the next recomposition.
        val themeState = remember { DynamicThemeState() }
        val toastHost = remember { ToastHostState() }
        val confettiHost = remember { ToastHostState() }
        // From API level 31 the scheme follows the platform's dynamic colours in its dark or light
        // variant; on older levels the fixed Material dark or light scheme is used.
        val platformScheme = when {
            Build.VERSION.SDK_INT >= 31 -> if (dark) dynamicDarkColorScheme(activity) else dynamicLightColorScheme(activity)
            dark -> darkColorScheme()
            else -> lightColorScheme()
        }
        // A seed taken from an image replaces the primary colour.
        val colorScheme = themeState.seedColor?.let {
            // onPrimary is chosen by the seed's luminance (0 to 1) so text on primary stays
            // readable: a seed of luminance 0.6 gets black, one of 0.2 gets white.
            platformScheme.copy(primary = it, onPrimary = if (it.luminance() > 0.5f) Color.Black else Color.White)
        } ?: platformScheme
        // The locals are provided outside MaterialTheme, so the content and the two hosts can all
        // read them.
        CompositionLocalProvider(
            LocalSettingsState provides SettingsState(),
            LocalWindowSizeClass provides calculateWindowSizeClass(activity),
            ErrorDialogs.LocalToastHostState provides toastHost,
            LocalConfettiJob provides confettiHost,
            LocalDynamicThemeState provides themeState
        ) {
            MaterialTheme(colorScheme = colorScheme) {
                Surface(Modifier.fillMaxSize()) {
                    // Inside the Box the toast and confetti hosts come after the content, so they
                    // draw over the screen.
                    Box {
                        content()
                        ToastHost(toastHost)
                        ConfettiHost(confettiHost)
                    }
                }
            }
        }
    }
}
