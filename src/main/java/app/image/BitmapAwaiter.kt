package app.image

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapAwaiter {
    // Runs the work on the IO pool and waits for its result.
    suspend fun awaitBitmap(bitmap: Bitmap): Bitmap {
        // The caller's coroutine, so cancelling the caller cancels withoutBackground too.
        return withContext(Dispatchers.IO) { withoutBackground(bitmap) }
    }
}
