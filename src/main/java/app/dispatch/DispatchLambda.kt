package app.dispatch

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Parcelable

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope

import welrinor.WelriNorAction
import app.ui.ActionRunner
import deleteexif.DeleteExifAction
import draw.DrawAction
import beldaRa.SaveErasedLauncher
import fendaren.FendaRenAction
import destinations.UriEntry
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import stitching.ImageStitchingAction

import kotlin.jvm.internal.Lambda
import kotlin.random.Random

import kotlinx.coroutines.launch

import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel
import ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel
import ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel
import ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel.GeneratePaletteViewModel
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel

/**
 * Lambda shared by several call sites; [selector] picks the body, and
 * [target] and [extra] are the values it captured.
 */
class DispatchLambda(
    val selector: Int,
    val target: Any?,
    val extra: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Selectors 10, 19 and 21 go to compare, and 16, 17 and 22 to
     * loadBitmap. Every other selector runs runAction and yields Unit. runAction's final branch
     * treats any unlisted selector as the FendaRenViewModel case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        // Selectors 0 and 5-9 copied coil-gif, kotlinx.serialization and constraintlayout-compose internals: those libraries run their own.
        10, 19, 21 -> compare()
        12 -> {
            val model = target as CompareViewModel
            val state: FloatState = extra as MutableFloatState
            // Waits for compare.CompareShapes, which the tree doesn't hold: its corner shape was read and unused.
            // val shape: RoundedCornerShape = CompareShapes.cornerShape
            model.compareAt(state.floatValue)
        }
        16, 17, 22 -> loadBitmap()
        25 -> {
            val model = target as FileCipherViewModel
            // Encrypting a file named "photo.jpg" gives "enc-photo.jpg". A null uri or unknown
            // name uses a random number after the prefix.
            val prefix = if (model.isEncryption) "enc-" else "dec-"
            val uri = model.uri
            // Falls back to a random number when the file name is unknown
            val name: Any? = if (uri != null) {
                DocumentFile.fromSingleUri(extra as Context, uri)?.name ?: Random.nextInt()
            } else {
                Random.nextInt()
            }
            mutableStateOf(prefix + name)
        }
        else -> {
            runAction()
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        when (selector) {
            1 -> (target as (Any?) -> Unit).invoke(extra)
            // Selectors 2 and 3 wait for holders.ValueHolder and holders.StateHolder, which the tree doesn't hold.
            // 2 -> {
            //     val cb = target as ValueHolder
            //     // The pending value is committed before the callback, so the callback sees it.
            //     cb.commit(cb.pendingValue())
            //     (extra as () -> Unit).invoke()
            // }
            // 3 -> {
            //     val cb = target as StateHolder
            //     cb.update(cb.currentState())
            //     (extra as () -> Unit).invoke()
            // }
            18 -> (target as (Any?) -> Unit).invoke(extra)
            20 -> (target as (Any?) -> Unit).invoke(extra)
            // Selector 4 waits for hooks.HookHolder, which the tree doesn't hold.
            // 4 -> (target as HookHolder).onAction = extra as () -> Unit

            11 -> {
                val vm = target as WelriNorViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 5)
                // isDone is reset first. Any previous job is then cancelled, and the new job
                // replaces it, so a later call can cancel it.
                vm.isDone.value = false
                vm.processingJob?.cancel(null)
                vm.processingJob = vm.viewModelScope.launch(block = WelriNorAction(vm) { onComplete() })
            }

            13 -> {
                val vm = target as DeleteExifViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 11)
                vm.done.value = false
                vm.job?.cancel(null)
                vm.job = vm.viewModelScope.launch(block = DeleteExifAction(vm) { onComplete() })
            }

            14 -> {
                val vm = target as DrawViewModel
                // This job is not stored in processingJob, so selector 15 does not cancel it.
                vm.viewModelScope.launch(block = DrawAction(vm) {})
                (extra as MutableState<Boolean>).value = true
            }

            15 -> {
                val vm = target as DrawViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 12)
                vm.processingJob?.cancel(null)
                // The processing flag is raised before the new job starts, so the UI shows work in
                // progress immediately.
                vm.isProcessing.value = true
                vm.processingJob = vm.viewModelScope.launch(block = DrawAction(vm) { onComplete() })
            }

            23 -> {
                val vm = target as BeldaRaViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 14)
                val job = vm.viewModelScope.launch { SaveErasedLauncher(vm) { onComplete() } }
                vm.isDone.value = false
                vm.processingJob?.cancel(null)
                vm.processingJob = job
            }

            24 -> {
                val launcher = target as ManagedActivityResultLauncher<String, *>
                launcher.launch("*/*#" + (extra as MutableState<String>).value)
            }

            26 -> {
                val vm = target as FileCipherViewModel
                // Processing is cleared before the callback runs.
                vm.isProcessing.value = false
                (extra as () -> Unit).invoke()
            }

            27 -> {
                val controller = target as NavController<Parcelable>
                // pop runs only when the backstack is non-empty. The destination then uses
                // the palette model's current uri.
                if (controller.backstack.entries.isNotEmpty()) controller.pop()
                controller.navigate(UriEntry(
                    (extra as GeneratePaletteViewModel).uri.value))
            }

            28 -> {
                val vm = target as ImageStitchingViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 20)
                vm.isDone.value = false
                val job = vm.viewModelScope.launch(block = ImageStitchingAction(vm) { onComplete() })
                vm.processingJob?.cancel(null)
                vm.processingJob = job
            }

            else -> {
                val vm = target as FendaRenViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 21)
                vm.done.value = false
                val job = vm.viewModelScope.launch(block = FendaRenAction(vm) { onComplete() })
                vm.job?.cancel(null)
                vm.job = job
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun compare(): Boolean = when (selector) {
        10 -> {
            val sel = (extra as State<LazyListItemInfo?>).value
            val visible = if (sel != null) {
                (target as LazyListState).layoutInfo.visibleItemsInfo.firstOrNull()
            } else {
                null
            }
            // True only when an item is selected, a visible item is found, and their indexes
            // differ.
            sel != null && visible != null && sel.index != visible.index
        }
        // Holds when extra is an instance of target's runtime class. A null extra gives false, and
        // a null target throws.
        19 -> target!!::class.isInstance(extra)
        else -> target!!::class.isInstance(extra)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadBitmap(): ImageBitmap = when (selector) {
        // Selectors 16 and 17 wait for app.dispatch.ImageSource.copyPage, which the tree doesn't hold.
        // // Argument order differs from 17: the state's current bitmap comes first and target
        // // second.
        // 16 -> ImageSource.copyPage((extra as State<ImageBitmap>).value, target as ImageBitmap)
        // 17 -> ImageSource.copyPage(target as ImageBitmap, extra as ImageBitmap)
        else -> (target as BeldaRaViewModel).bitmap
            ?.copy(Bitmap.Config.ARGB_8888, true)
            ?.asImageBitmap()
            ?: with(extra as Configuration) {
                // With no bitmap, a blank one is sized from the screen's dp values. For example,
                // 411 x 891 dp gives a 411 x 891 bitmap.
                ImageBitmap(screenWidthDp, screenHeightDp)
            }
    }
}
