package fendaren

import feedback.ClipboardJob

suspend fun SuspendActionCoroutine(
    clipboardJob: ClipboardJob,
) {
    // Suspends until the given job completes; the screen uses it to run confetti.
    clipboardJob.awaitCompletion()
}
