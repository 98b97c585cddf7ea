package app.dispatch

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ImageDecoder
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
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope

import welrinor.WelriNorJob
import app.ui.ActionRunner
import compare.CompareShapes
import deleteexif.DeleteExifJob
import draw.DrawCallbackJob
import draw.DrawJob
import beldara.BeldaRaJob
import holders.StateHolder
import holders.ValueHolder
import hooks.HookHolder
import app.dispatch.ImageSource
import fendaren.FendaRenJob
import destinations.UriEntry
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import stitching.ImageStitchingJob

import java.util.Locale

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.dispatch.a0_2
import app.dispatch.b0_2
import app.dispatch.c0_2
import app.dispatch.e0_2
import app.dispatch.q_2
import app.dispatch.r_2
import app.dispatch.x_2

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
     * Selectors 5 and 6 go to resolveOptions, 10, 19 and 21 to compare, and 16, 17 and 22 to
     * loadBitmap. Every other selector runs runAction and yields Unit. runAction's final branch
     * treats any unlisted selector as the FendaRenViewModel case.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (selector) {
        0 -> {
            val decoderRef = Ref.ObjectRef<ImageDecoder?>()
            val decoder = target as a0_2
            var source: b0_2 = decoder.a
            if (decoder.c) {
                val peeked = source.I()
                // Streams starting with either header get wrapped before decoding
                if (peeked.v(0L, r_2.b) || peeked.v(0L, r_2.a)) {
                    val rewritten = l4.c_2.m(q_2(source.I()))
                    val context = decoder.b_3.a
                    source = e0_2(rewritten, c0_2(context, 0), null)
                }
            }
            try {
                ImageDecoder.decodeDrawable(
                    a0_2.b(decoder, source),
                    x_2(decoderRef, decoder, extra as kotlin.jvm.internal.e0_2)
                )
            } finally {
                // decoderRef is only filled if the callback runs, hence the null-safe close. Both
                // the decoder and the current source are closed even when decodeDrawable throws.
                decoderRef.element?.close()
                source.close()
            }
        }
        5, 6 -> resolveOptions()
        7 -> {
            val descriptor = target as q4.g_2
            val json = extra as t4.c_2
            val map = LinkedHashMap<String, Int>()
            // Case-insensitive keys need both the json.a.m flag and a descriptor of kind q4.m_2.a.
            // Lowercasing uses Locale.ROOT so keys don't change with the device locale, such as a
            // Turkish dotless i.
            val ignoreCase = json.a.m && descriptor.kind == q4.m_2.a
            u4.o_2.d(descriptor, json)
            val count = descriptor.e()
            for (i in 0 until count) {
                val annotations = descriptor.g(i)
                val matching = ArrayList<Any>()
                for (annotation in annotations) {
                    if (annotation is t4.u_2) {
                        matching.add(annotation)
                    }
                }
                // Aliases count only when exactly one t4.u_2 annotation is present. With zero or
                // several, the element contributes no aliases.
                val names = (if (matching.size == 1) matching[0] else null) as t4.u_2?
                if (names != null) {
                    val aliases = names.names
                    if (aliases != null) {
                        for (alias in aliases) {
                            var name = alias
                            if (ignoreCase) {
                                name = name.lowercase(Locale.ROOT)
                            }
                            u4.o_2.a(map, descriptor, name, i)
                        }
                    }
                }
                // The element's own name is added only in case-insensitive mode, lowercased.
                // Otherwise the map holds aliases alone.
                val elementName = if (ignoreCase) {
                    descriptor.f(i).lowercase(Locale.ROOT)
                } else {
                    null
                }
                if (elementName != null) {
                    u4.o_2.a(map, descriptor, elementName, i)
                }
            }
            // Keys keep element-index order. With no keys, the shared empty map is returned
            // instead of the LinkedHashMap.
            if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        8 -> {
            val descriptor = target as q4.g_2
            val count = descriptor.e()
            val names = arrayOfNulls<String>(count)
            if (count > 0) {
                descriptor.f(0)
                // Never returns normally
                h.b.n(extra)
                throw NullPointerException()
            }
            names
        }
        10, 19, 21 -> compare()
        12 -> {
            val model = target as CompareViewModel
            val state: FloatState = extra as MutableFloatState
            val shape: RoundedCornerShape = CompareShapes.cornerShape
            model.compareAt(state.floatValue)
        }
        16, 17, 22 -> loadBitmap()
        25 -> {
            val model = target as FileCipherViewModel
            // Encrypting a file named "photo.jpg" gives "enc-photo.jpg". A null uri or unknown
            // name uses the x3.e.b.b() value after the prefix.
            val prefix = if (model.isEncryption) "enc-" else "dec-"
            val uri = model.uri
            // Falls back to a random number when the file name is unknown
            val name: Any? = if (uri != null) {
                DocumentFile.fromSingleUri(extra as Context, uri)?.name ?: x3.e.b.b()
            } else {
                x3.e.b.b()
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
            2 -> {
                val cb = target as ValueHolder
                // The pending value is committed before the callback, so the callback sees it.
                cb.commit(cb.pendingValue())
                (extra as () -> Unit).invoke()
            }
            3 -> {
                val cb = target as StateHolder
                cb.update(cb.currentState())
                (extra as () -> Unit).invoke()
            }
            18 -> (target as (Any?) -> Unit).invoke(extra)
            20 -> (target as (Any?) -> Unit).invoke(extra)
            4 -> (target as HookHolder).onAction = extra as () -> Unit

            9 -> {
                val state = target as MutableState<Boolean>
                // The inline constraint set is marked dirty so it is recomputed after the toggle.
                state.value = !state.value
                (extra as ConstraintSetForInlineDsl).setKnownDirty(true)
            }

            11 -> {
                val vm = target as WelriNorViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 5)
                // isDone is reset first. Any previous job is then cancelled, and the new job
                // replaces it, so a later call can cancel it.
                vm.isDone.value = false
                vm.processingJob?.cancel(null)
                vm.processingJob = vm.viewModelScope.launch(block = WelriNorJob(vm, onComplete, null))
            }

            13 -> {
                val vm = target as DeleteExifViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 11)
                vm.isDone.value = false
                vm.processingJob?.cancel(null)
                vm.processingJob = vm.viewModelScope.launch(block = DeleteExifJob(vm, onComplete, null))
            }

            14 -> {
                val vm = target as DrawViewModel
                // This job is not stored in processingJob, so selector 15 does not cancel it.
                vm.viewModelScope.launch(block = DrawJob(vm, null))
                (extra as MutableState<Boolean>).value = true
            }

            15 -> {
                val vm = target as DrawViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 12)
                vm.processingJob?.cancel(null)
                // The processing flag is raised before the new job starts, so the UI shows work in
                // progress immediately.
                vm.isProcessing.value = true
                vm.processingJob = vm.viewModelScope.launch(block = DrawCallbackJob(vm, onComplete, null))
            }

            23 -> {
                val vm = target as BeldaRaViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 14)
                val job = vm.viewModelScope.launch(block = BeldaRaJob(vm, onComplete, null))
                vm.isDone.value = false
                vm.processingJob?.cancel(null)
                vm.processingJob = job
            }

            24 -> {
                val l = target as ManagedActivityResultLauncher<String, *>
                l.launch("*/*#" + (extra as MutableState<String>).value)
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
                val job = vm.viewModelScope.launch(block = ImageStitchingJob(vm, onComplete, null))
                vm.processingJob?.cancel(null)
                vm.processingJob = job
            }

            else -> {
                val vm = target as FendaRenViewModel
                val onComplete = ActionRunner(extra as () -> Unit, 21)
                vm.isDone.value = false
                val job = vm.viewModelScope.launch(block = FendaRenJob(vm, onComplete, null))
                vm.processingJob?.cancel(null)
                vm.processingJob = job
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun resolveOptions(): q4.g_2 = when (selector) {
        5 -> {
            val serializer = target as s4.x_2
            (serializer.d as q4.g_2?) ?: run {
                // Used only when serializer.d is null. Each enum constant name is added in
                // declaration order with false.
                val values = serializer.c as Array<Enum<*>>
                s4.w_2(extra as String, values.size).also { g ->
                    for (e in values) g.j(e.name, false)
                }
            }
        }
        else -> l4.c_2.p(target as String, q4.o_2.d, arrayOf<q4.g_2>(),
            r.i(extra as s4.x_2, 18))
    }

    @Suppress("UNCHECKED_CAST")
    fun compare(): Boolean = when (selector) {
        10 -> {
            val sel = (extra as State<LazyListItemInfo?>).value
            val visible = if (sel != null) {
                h3.w_2.a3((target as LazyListState).layoutInfo.visibleItemsInfo)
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
        // Argument order differs from 17: the state's current bitmap comes first and target
        // second.
        16 -> ImageSource.copyPage((extra as State<ImageBitmap>).value, target as ImageBitmap)
        17 -> ImageSource.copyPage(target as ImageBitmap, extra as ImageBitmap)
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
