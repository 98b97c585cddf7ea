// What a tool's save hands its outcome to: a failure goes to the toast host, a success says "saved" and runs onComplete.
package results

import androidx.activity.ComponentActivity
import app.welrinor.ShowErrorCoroutine
import com.lvxingetch.pic.R
import feedback.ToastHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The outcome is a Throwable (the failure), a Result, or anything else for a success. [kind] is the save
 * gate's number for the tool (its merged-lambda index); every kind reports the same way.
 */
class ResultCallback(
    private val onComplete: () -> Any,
    private val host: ToastHostState,
    private val activity: ComponentActivity,
    private val scope: CoroutineScope,
    val kind: Int
) : (Any?) -> Unit {
    constructor(scope: CoroutineScope, onComplete: () -> Any, host: ToastHostState, activity: ComponentActivity) :
        this(onComplete, host, activity, scope, 6)

    override fun invoke(result: Any?) {
        val failure = if (result is Result<*>) result.exceptionOrNull() else result as? Throwable
        scope.launch {
            if (failure != null) {
                ShowErrorCoroutine(host, activity, failure).invoke(this)
            } else {
                onComplete()
                host.showToast(activity.getString(R.string.saved))
            }
        }
    }
}
