// The resize and convert tool, opened from the main screen: each image saved at the new size (typed or a preset), in the format chosen.
package app.resize

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ImageLoaderProvider
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.lvxingetch.pic.App
import com.lvxingetch.pic.R
import common.ToolScreenTester
import images.appSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel
import java.io.File
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResizeAndConvertScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val tool by lazy { ToolScreenTester(compose) }

    @After
    fun close() = tool.close()

    @Test
    fun savesEachImageFittedIntoTheNewSizeInTheFormatChosen() {
        // One image is wider than tall and the other taller than wide, so fitting both into the
        // same box gives different sizes.
        tool.openAndPick(R.string.resize_and_convert, tool.png("wide", 100, 50), tool.png("tall", 40, 80))
        // Setting the first two text fields to 20 gives a 20 x 20 box.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("20")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("20")
        compose.onNodeWithText("JPG").performScrollTo().performClick()
        val saved = tool.save(2)

        // With several images, each saved name is the source name, an underscore, its position
        // from 1, and the chosen format's extension.
        assertEquals(listOf("wide_1.jpg", "tall_2.jpg"), tool.savedNames())
        // Decoding with Options fills outWidth, outHeight and outMimeType; the returned bitmap is
        // not kept.
        val decoded = saved.map { BitmapFactory.Options().apply { BitmapFactory.decodeByteArray(it, 0, it.size, this) } }
        // Aspect ratio is kept within the 20 x 20 box. 100 x 50 scales by 0.2 to 20 x 10, and 40 x
        // 80 by 0.25 to 10 x 20.
        assertEquals(listOf(20 to 10, 10 to 20), decoded.map { it.outWidth to it.outHeight })
        assertEquals(listOf("image/jpeg", "image/jpeg"), decoded.map { it.outMimeType })
    }

    @Test
    fun aPresetChipSetsThatPercentOfTheImageAndTheSaveUsesIt() {
        tool.openAndPick(R.string.resize_and_convert, tool.png("photo", 400, 300))
        // Half of 400 x 300 is 200 x 150, the size checked below.
        compose.onNodeWithText("50%").performClick()
        val saved = tool.save(1).single()
        val size = BitmapFactory.Options().apply { BitmapFactory.decodeByteArray(saved, 0, saved.size, this) }
        assertEquals(200 to 150, size.outWidth to size.outHeight)
    }

    @Test
    fun thePresetsSheetStoresAnEditedListClampedAndSorted() {
        tool.openAndPick(R.string.resize_and_convert, tool.png("photo", 40, 30))
        compose.onNodeWithContentDescription(tool.activity.getString(R.string.edit_presets)).performClick()
        // The presets field is found by its label text and takes values separated by '*'.
        compose.onNode(hasSetTextAction() and hasText(tool.activity.getString(R.string.presets_text))).performTextReplacement("600*20*5*90*20")
        compose.onNodeWithText(tool.activity.getString(R.string.apply)).performClick()
        // 600 shows as 500%, the top value after clamping.
        tool.waitForText("500%")
        val model = ViewModelProvider(tool.activity)[MainViewModel::class.java]
        // The stored list, read through the activity's MainViewModel, is worked out as follows:
        // 600 is clamped to 500, 5 is raised to 10, and the repeated 20 is kept once. Sorted from
        // high to low, this gives 500, 90, 20, 10.
        assertEquals(listOf(500, 90, 20, 10), runBlocking { model.settingsRepository.appSettings() }.presets.map { it.value })
    }

    @Test
    fun aPngSavedAsHeicLoadsBackThroughTheAppsLoaderAtItsSize() {
        tool.openAndPick(R.string.resize_and_convert, tool.png("photo", 40, 30))
        compose.onNodeWithText("HEIC").performScrollTo().performClick()
        val saved = tool.save(1).single()
        // A single image is saved with its own name and the new extension, with no position
        // suffix.
        assertEquals(listOf("photo.heic"), tool.savedNames())
        assertEquals("image/heic", tool.resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))

        val file = File(tool.activity.cacheDir, "saved.heic").apply { writeBytes(saved) }
        // Uses the app's own image loader, taken from its generated component, so the loading goes
        // through the decoders configured there.
        val loader = ImageLoaderProvider.getDefaultImageLoader((tool.activity.application as App).generatedComponent() as ImageLoaderProvider)
        // Coil answers on the main thread: run on IO and turn the main looper until done.
        val job = CoroutineScope(Dispatchers.IO).async {
            // Size.ORIGINAL asks for the full decoded size, so the result can be compared with the
            // 40 x 30 source.
            when (val result = loader.execute(ImageRequest.Builder(tool.activity).data(file).size(Size.ORIGINAL).build())) {
                is SuccessResult -> (result.drawable as BitmapDrawable).bitmap.let { it.width to it.height }
                is ErrorResult -> throw result.throwable
            }
        }
        // Steps the paused main looper in 10 ms slices until the job ends. Blocking this thread on
        // await alone would never let the main-thread answer run.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // await rethrows an ErrorResult's throwable, so a failed load fails the test with its
        // cause.
        assertEquals(40 to 30, runBlocking { job.await() })
    }
}
