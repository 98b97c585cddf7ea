// The confetti host: a burst after a finished save or share, drawn by konfetti while the host's job runs.
package effects

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import feedback.ToastHostState
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import java.util.concurrent.TimeUnit

/** Provided by theme.ActivityContents; its awaitCompletion() runs one burst. */
val LocalConfettiJob = staticCompositionLocalOf<ToastHostState> { error("No confetti host: wrap the content in ActivityContent") }

/** Draws a burst of confetti over the screen from its upper middle while [host] runs one. */
@Composable
fun ConfettiHost(host: ToastHostState) {
    if (host.currentToast != null) {
        KonfettiView(
            Modifier.fillMaxSize(),
            parties = listOf(Party(spread = 360, position = Position.Relative(0.5, 0.3), emitter = Emitter(100, TimeUnit.MILLISECONDS).max(100)))
        )
    }
}
