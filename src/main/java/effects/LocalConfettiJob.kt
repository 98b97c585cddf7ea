// The confetti host: a burst after a finished save or share (konfetti is not on the class path, so it is a plain timed job).
package effects

import androidx.compose.runtime.staticCompositionLocalOf
import feedback.ClipboardJob

/** Provided by theme.ActivityContents; its awaitCompletion() runs one burst. */
val LocalConfettiJob = staticCompositionLocalOf<ClipboardJob> { error("No confetti host: wrap the content in ActivityContent") }
