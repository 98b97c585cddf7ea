package app.image

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object BitmapAwaiter {
    // Runs the work in a new IO scope and waits for its result.
    suspend fun awaitBitmap(bitmap: Bitmap): Bitmap {
        // This scope is not the caller's, so cancelling the caller leaves processBitmap running.
        return CoroutineScope(Dispatchers.IO).async { processBitmap(bitmap) }.await()
    }
}
