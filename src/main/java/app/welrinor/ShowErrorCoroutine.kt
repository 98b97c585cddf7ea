/*
 * Shows the error dialog for a stored throwable through ErrorDialogs when run as a suspend block;
 * the scope argument is not used.
 */
package app.welrinor

import androidx.activity.ComponentActivity
import feedback.ToastHostState
import feedback.ErrorDialogs
import kotlinx.coroutines.CoroutineScope

/**
 * Built with the toast host, the activity and the throwable, so a coroutine launcher can take it
 * directly as its block.
 */
class ShowErrorCoroutine(
    private val resultHandler: ToastHostState,
    private val activity: ComponentActivity,
    private val error: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorDialogs.showErrorDialog(resultHandler, activity, error)
    }
}
