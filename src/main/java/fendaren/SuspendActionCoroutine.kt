/*
 * Suspends until the toast host state's awaitCompletion returns.
 */
package fendaren

import feedback.ToastHostState

suspend fun SuspendActionCoroutine(
    toastHostState: ToastHostState,
) {
    toastHostState.awaitCompletion()
}
