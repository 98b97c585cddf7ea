package app.compose.dispatch

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState
import com.lvxingetch.pic.R
import crash.CopyNotice
import kotlin.jvm.internal.Lambda
import feedback.ToastHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity
import ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel
import screens.PdfToolsActionsContent
import screens.PdfToolsContent

/**
 * Each instance handles one kind. The kind decides which overload runs and how captured0 to
 * captured2 are cast, so captured values must match the types that kind expects.
 */
class StaggeredGridLambda(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Grid items are added in the order written here.
     */
    fun addGridItems(scope: LazyStaggeredGridScope) {
        when (this.kind) {
            // Kinds 8 (Draw) and 9 (Filters) wait for the grid items draw.DrawItemsContent, DrawToolbarContent,
            // DrawBottomContent and filters.FilterPreviewContent, FilterListContent, which the tree doesn't hold.
            // 8 -> {
                // val action = this.captured0 as ActionCallback
                // scope.item(content = composableLambdaInstance(-1190801842, true, DrawItemsContent(action)))
                // val state = this.captured1 as MutableState<*>
                // scope.item(content = composableLambdaInstance(279343671, true, DrawToolbarContent(state)))
                // val model = this.captured2 as DrawViewModel
                // scope.item(content = composableLambdaInstance(-125944106, true, DrawBottomContent(model)))
            // }
            // 9 -> {
                // val model = this.captured0 as FilterViewModel
                // val state = this.captured1 as MutableState<*>
                // val state1 = this.captured2 as MutableState<*>
                // scope.item(
                    // content = composableLambdaInstance(2074257030, true, FilterPreviewContent(state, state1, model))
                // )
                // scope.item(
                    // content = composableLambdaInstance(-788474321, true, FilterListContent(state, state1, model))
                // )
            // }
            14 -> {
                val model = this.captured0 as PdfToolsViewModel
                val state = this.captured1 as MutableState<*>
                val state1 = this.captured2 as MutableState<*>
                scope.item(
                    content = PdfToolsContent(state, state1, model)
                )
                scope.item(
                    content = PdfToolsActionsContent(state, state1, model)
                )
            }
            // The pick-option grid (kind 15 and the rest) waits for picker.PickOption, gallery.GalleryHelper and
            // screens.PickOptionContent, which the tree doesn't hold.
            // else -> {
                // // Any kind not listed here, including 15, builds one grid item per pick option in
                // // catalog order, all sharing the same two launchers.
                // val options = PickOption.catalog.all()
                // val galleryHelper = this.captured0 as GalleryHelper
                // val launcher = this.captured1 as ManagedActivityResultLauncher<*, *>
                // val launcher1 = this.captured2 as ManagedActivityResultLauncher<*, *>
                // for (option in options as Iterable<PickOption>) {
                    // scope.item(
                        // content = composableLambdaInstance(
                            // -103469534, true,
                            // PickOptionContent(option, galleryHelper, launcher, launcher1)
                        // )
                    // )
                // }
            // }
        }
    }

    /**
     * Routes by kind. Kind 14 takes a grid scope; kind 6 and every kind above 15 take a String.
     * All return Unit.
     */
    override fun invoke(param1: Any?): Any? {
        val unit = Unit
        when (this.kind) {
            // Kinds 0-5 copied Coil's ViewSizeResolver, Reimagined's BaseNavHost and kotlinx.coroutines' channel
            // internals (5 a frame clock's): those libraries run their own.
            6 -> {
                this.invoke(param1 as String)
                return unit
            }
            // Kinds 7 and 10-13 and the grids of 8, 9 and 15 wait for pieces the tree doesn't hold (see each).
            // 7 -> {
                // this.invoke((param1 as Number).toFloat())
                // return unit
            // }
            // 8 -> {
                // this.addGridItems(param1 as LazyStaggeredGridScope)
                // return unit
            // }
            // 9 -> {
                // this.addGridItems(param1 as LazyStaggeredGridScope)
                // return unit
            // }
            // 10 -> {
                // this.invoke((param1 as Number).toFloat())
                // return unit
            // }
            // 11 -> {
                // val callback: ValueCallback
                // val index: Int
                // // Pick a random item index unless the flag is set, then -1 is reported
                // if (!ComposeUtils.readFlag(this.captured2 as State<*>)) {
                    // callback = this.captured0 as ValueCallback
                    // val count = ComposeUtils.itemCount(this.captured1 as ItemList)
                    // index = RandomSource.generator.nextInt(count)
                // } else {
                    // callback = this.captured0 as ValueCallback
                    // index = -1
                // }
                // callback.invoke(index)
                // return unit
            // }
            // 12 -> {
                // // The item goes to the first callback on its own, then to the second merged into
                // // the current selection.
                // val item = param1 as SelectableItem
                // (this.captured0 as ValueCallback).invoke(item)
                // (this.captured1 as ValueCallback).invoke(
                    // CollectionUtils.withItem((this.captured2 as ButtonStyle).selectedItems, item)
                // )
                // return unit
            // }
            // 13 -> {
                // this.invoke((param1 as Number).toLong())
                // return unit
            // }
            14 -> {
                this.addGridItems(param1 as LazyStaggeredGridScope)
                return unit
            }
            // 15 -> {
                // this.addGridItems(param1 as LazyStaggeredGridScope)
                // return unit
            // }
            else -> {
                this.invoke(param1 as String)
                return unit
            }
        }
    }

    // Kind 7 (the image-style corner slider) waits for stylestate.ImageStyleHolder and imagestyle.*, kind 10 (the
    // filter slider, whose snap app.filters.FiltersScreen does) for app.animation.AnimationValue's filters,
    // info.ImageInfoHolder and controls.FloatMath.
    // fun invoke(value: Float) {
        // when (this.kind) {
            // 7 -> {
                // // The int state is written before the style check, so it changes even when no
                // // callback follows.
                // val state = this.captured2 as MutableIntState
                // state.intValue = Helpers.toIntValue(value)
                // val holder = this.captured0 as ImageStyleHolder
                // val style = holder.style
                // val callback: ValueCallback
                // val updated: ImageStyle
                // if (style is ImageStyleA) {
                    // callback = this.captured1 as ValueCallback
                    // // All four ImageStyleC fields get the same value.
                    // updated = ImageStyleA(
                        // style.id, holder.style.title,
                        // ImageStyleC(state.intValue, state.intValue, state.intValue, state.intValue)
                    // )
                // } else {
                    // // Styles other than ImageStyleA and ImageStyleB end here without calling the
                    // // callback.
                    // if (style !is ImageStyleB) {
                        // return
                    // }
                    // callback = this.captured1 as ValueCallback
                    // updated = ImageStyleB(
                        // style.id, holder.style.title,
                        // ImageStyleC(state.intValue, state.intValue, state.intValue, state.intValue)
                    // )
                // }
                // callback.invoke(ImageStyleHolder.withStyle(holder, updated))
            // }
            // else -> {
                // val state = this.captured2 as MutableFloatState
                // // The input is snapped against the bound of the first captured value, and the
                // // callback then gets the stored, snapped value rather than the raw input.
                // state.floatValue = FloatMath.snap(
                    // value,
                    // (CollectionUtils.firstOf((this.captured0 as AnimationValue).values) as ImageInfoHolder).bound
                // )
                // (this.captured1 as ValueCallback).invoke(state.floatValue)
            // }
        // }
    // }

    // Kind 5 was an unidentified frame clock's internals; kind 13 waits for actions.ItemAction, lists.ItemList and
    // controls.FloatCallback, which the tree doesn't hold.
    // /**
     // * Kind 5 measures elapsed time from the first frame. A call at 1000 only records 1000; a later
     // * call at 1016 evaluates with 16.
     // */
    // fun invoke(time: Long) {
        // when (this.kind) {
            // 5 -> {
                // val start = this.captured0 as Ref.LongRef
                // val first = start.element
                // // A stored start of 0 counts as unset, so a frame time of exactly 0 gets
                // // re-recorded by the next call.
                // if (first == 0L) {
                    // start.element = time
                // } else {
                    // val result = this.captured1 as f0_2
                    // val timing = this.captured2 as LongMath
                    // result.a = timing.evaluate(timing.target, time - first)
                // }
            // }
            // else -> {
                // // Strictly greater than 500, so a value of exactly 500 does nothing.
                // if (time > 500L) {
                    // (this.captured0 as Function2<Any?, Any?, Any?>).invoke(
                        // ItemAction(this.captured1 as ItemList, 28),
                        // FloatCallback(this.captured2 as MutableState<*>, 13)
                    // )
                // }
            // }
        // }
    // }

    fun invoke(msg: String) {
        when (this.kind) {
            6 -> {
                val activity = this.captured0 as CrashActivity
                val exceptionStr: String = activity.getString(R.string.exception)
                // The clip label is the localized exception string and its text is the message.
                // The notice task starts only after the clip is set.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(exceptionStr, msg))
                (this.captured1 as CoroutineScope).launch(
                    block = CopyNotice(activity, this.captured2 as ToastHostState, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // The callback always gets the key and message, even when the stored map is null.
                val callback = this.captured0 as Function2<Any?, Any?, Any?>
                val key = this.captured1 as String
                callback.invoke(key, msg)
                val state = this.captured2 as MutableState<Any?>
                val value = state.value as Map<*, *>?
                var map: MutableMap<Any?, Any?>? = null
                // A null map stays null and never becomes a new map holding only this key.
                if (value != null) {
                    map = value.toMutableMap()
                    map.put(key, msg)
                }
                state.value = map
            }
        }
    }
}
