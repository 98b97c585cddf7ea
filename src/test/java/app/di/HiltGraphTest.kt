// The Hilt graph: the application builds the singleton once, and Hilt's view-model factory builds all 26 view models.
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lvxingetch.pic.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

class EntryPointActivity : HiltComponentActivity()

@RunWith(AndroidJUnit4::class)
class HiltGraphTest {
    @Test
    fun applicationBuildsTheSingletonGraphOnce() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val graph = app.generatedComponent() as ImageLoaderProvider
        assertSame(graph, app.generatedComponent())
        assertSame(graph.settingsRepositoryProvider.get(), graph.settingsRepositoryProvider.get())
    }

    @Test
    fun hiltFactoryCreatesEachViewModel() {
        val activity = Robolectric.buildActivity(EntryPointActivity::class.java).setup().get()
                val shared = listOf("Ad", "BannerAd", "FeedAd", "InterstitialAd", "Launcher", "SplashAd")
            .map { "com.thsseek.shared.viewmodel.${it}ViewModel" }
        val screens = listOf(
            "bytes_resize.WelriNor", "compare.Compare", "crash.Crash", "crop.Crop", "delete_exif.DeleteExif",
            "draw.Draw", "erase_background.BeldaRa", "file_cipher.FileCipher", "filters.Filter",
            "generate_palette.GeneratePalette", "image_preview.ImagePreview", "image_stitching.ImageStitching",
            "limits_resize.FendaRen", "load_net_image.LoadNetImage", "main.Main", "pdf_tools.PdfTools",
            "pick_color_from_image.PickColor", "resize_and_convert.ResizeAndConvert", "single_edit.SingleEdit",
        ).map { "ru.tech.imageresizershrinker.presentation." + it.replace(".", "_screen.viewModel.") + "ViewModel" }
        val names = shared + screens + "ru.tech.imageresizershrinker.presentation.filters_screen.components.AddMaskSheetViewModel"
        assertEquals(26, names.toSet().size)
        for (name in names) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<ViewModel>
            assertTrue(type.isInstance(ViewModelProvider(activity)[type]))
        }
    }
}
