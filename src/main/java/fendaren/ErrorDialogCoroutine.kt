/*
 * Suspends while ErrorDialogs.showErrorDialog reports the throwable through the given toast host
 * state and activity.
 */
package fendaren

import androidx.activity.ComponentActivity
import feedback.ToastHostState
import feedback.ErrorDialogs

// 协程：显示错误
suspend fun ErrorDialogCoroutine(
    toastHostState: ToastHostState,
    activity: ComponentActivity,
    throwable: Throwable,
) {
    ErrorDialogs.showErrorDialog(toastHostState, activity, throwable)
}
