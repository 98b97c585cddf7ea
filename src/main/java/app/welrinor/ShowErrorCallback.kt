// A tool's load-error callback: launches the error report on the toast host in the screen's scope.
package app.welrinor

import androidx.activity.ComponentActivity
import feedback.ToastHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** [kind] is the merged lambda's index (0: bytes resize's picker, 19: single edit's); each kind reports the same way. */
class ShowErrorCallback(
    private val scope: CoroutineScope,
    private val host: ToastHostState,
    private val activity: ComponentActivity,
    val kind: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        scope.launch(block = ShowErrorCoroutine(host, activity, error))
    }
}
