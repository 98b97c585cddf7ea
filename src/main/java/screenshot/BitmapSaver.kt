// Saves a screenshot through the app's ImageRepository, named with the settings' file-name pieces, and gives its Uri.
package screenshot

import android.graphics.Bitmap
import android.net.Uri
import app.di.ImageLoaderProvider
import dagger.hilt.internal.GeneratedComponentManager
import image.DecodeInput
import image.ImageInfo
import images.ImageRepository
import kotlinx.coroutines.CoroutineScope
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.components.ScreenshotService

class BitmapSaver(val service: ScreenshotService, val bitmap: Bitmap) : suspend (CoroutineScope) -> Uri {
    override suspend fun invoke(scope: CoroutineScope): Uri {
        val component = (service.application as GeneratedComponentManager<*>).generatedComponent() as ImageLoaderProvider
        val repository = component.imageRepositoryProvider.get() as ImageRepository
        return repository.saveWithSettings(DecodeInput(bitmap, ImageInfo(bitmap.width, bitmap.height)), "").getOrThrow()
    }
}
