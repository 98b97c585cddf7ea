// The host of the app's short notices (toasts): one shows at a time, and each caller waits until its notice is gone.
package feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** How long a notice stays, in milliseconds. */
enum class ToastDuration(val millis: Long) { Short(2000L), Long(3500L) }

/** A notice on the screen: its text (empty for a confetti burst) and its icon. */
class Toast(val message: String, val icon: ImageVector?)

@Stable
class ToastHostState {
    private val mutex = Mutex()

    /** The notice on the screen, or null. */
    var currentToast: Toast? by mutableStateOf(null)
        private set

    /** Shows [message] once the notices before it are gone, and returns when it is gone too. */
    suspend fun showToast(message: String, icon: ImageVector? = null, duration: ToastDuration = ToastDuration.Short) {
        mutex.withLock {
            currentToast = Toast(message, icon)
            try {
                delay(duration.millis)
            } finally {
                currentToast = null
            }
        }
    }

    /** Shows a burst with no text (the confetti host's job) and returns when it is over. */
    suspend fun awaitCompletion() = showToast("")
}

/** Draws [host]'s current notice at the bottom of the screen; a notice with no text draws nothing. */
@Composable
fun ToastHost(host: ToastHostState, modifier: Modifier = Modifier) {
    val toast = host.currentToast
    Box(modifier.fillMaxSize().padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(toast != null && toast.message.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
            Surface(
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.inverseSurface,
                contentColor = MaterialTheme.colorScheme.inverseOnSurface
            ) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    toast?.icon?.let { Icon(it, null, Modifier.padding(end = 8.dp).size(24.dp)) }
                    Text(toast?.message.orEmpty())
                }
            }
        }
    }
}
