// Opens the share sheet for a screenshot, encoded into the app's share cache.
package screenshot

import android.graphics.Bitmap
import app.di.ImageLoaderProvider
import dagger.hilt.internal.GeneratedComponentManager
import image.DecodeInput
import image.ImageInfo
import images.ImageRepository
import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ScreenshotService

class BitmapShareTask(val service: ScreenshotService, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = (service.application as GeneratedComponentManager<*>).generatedComponent() as ImageLoaderProvider
        val repository = component.imageRepositoryProvider.get() as ImageRepository
        repository.shareUris(listOf(repository.cacheImage(DecodeInput(bitmap, ImageInfo(bitmap.width, bitmap.height)))))
    }
}
