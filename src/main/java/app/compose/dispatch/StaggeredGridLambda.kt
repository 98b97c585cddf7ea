package app.compose.dispatch

import actions.ItemAction
import android.content.ClipData
import android.content.ClipboardManager
import android.view.ViewTreeObserver
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import app.animation.AnimationValue
import channels.BufferedQueue
import channels.ChannelMarkers
import com.lvxingetch.pic.R
import common.ComposeUtils
import common.Helpers
import context.TaskContext
import controls.FloatCallback
import controls.FloatMath
import core.Unit
import crash.CopyNotice
import delivery.DeliveryUtils
import dev.olshevski.navigation.reimagined.BaseNavHostEntry
import dev.olshevski.navigation.reimagined.`BaseNavHostKt$BaseNavHost$4$1$invoke$$inlined$onDispose$1`
import dev.olshevski.navigation.reimagined.`BaseNavHostKt$BaseNavHost$5$1$invoke$$inlined$onDispose$1`
import draw.DrawBottomContent
import draw.DrawItemsContent
import draw.DrawToolbarContent
import filters.FilterListContent
import filters.FilterPreviewContent
import functions.ActionCallback
import functions.ValueCallback
import gallery.GalleryHelper
import imagestyle.ImageStyle
import imagestyle.ImageStyleA
import imagestyle.ImageStyleB
import imagestyle.ImageStyleC
import info.ImageInfoHolder
import items.SelectableItem
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.f0_2
import app.util.CollectionUtils
import lists.ItemList
import maps.MapUtils
import feedback.ClipboardJob
import app.navhost.lambdas.NavHostEntries
import app.navhost.lambdas.NavHostEntry2
import picker.PickOption
import randomness.RandomSource
import ru.tech.imageresizershrinker.presentation.crash_screen.CrashActivity
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel
import ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel
import screens.PdfToolsActionsContent
import screens.PdfToolsContent
import screens.PickOptionContent
import selection.ButtonStyle
import stylestate.ImageStyleHolder
import support.Checks
import tasks.TaskScope
import timing.LongMath

/**
 * Each instance handles one kind. The kind decides which overload runs and how captured0 to
 * captured2 are cast, so captured values must match the types that kind expects.
 */
class StaggeredGridLambda(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), ValueCallback {

    /**
     * Grid items are added in the order written here, and each content lambda keeps a fixed key.
     */
    fun LazyStaggeredGridScope(scope: LazyStaggeredGridScope) {
        when (this.kind) {
            8 -> {
                val action = this.captured0 as ActionCallback
                scope.item(content = composableLambdaInstance(-1190801842, true, DrawItemsContent(action)))
                val state = this.captured1 as MutableState<*>
                scope.item(content = composableLambdaInstance(279343671, true, DrawToolbarContent(state)))
                val model = this.captured2 as DrawViewModel
                scope.item(content = composableLambdaInstance(-125944106, true, DrawBottomContent(model)))
            }
            9 -> {
                val model = this.captured0 as FilterViewModel
                val state = this.captured1 as MutableState<*>
                val state1 = this.captured2 as MutableState<*>
                scope.item(
                    content = composableLambdaInstance(2074257030, true, FilterPreviewContent(state, state1, model))
                )
                scope.item(
                    content = composableLambdaInstance(-788474321, true, FilterListContent(state, state1, model))
                )
            }
            14 -> {
                val model = this.captured0 as PdfToolsViewModel
                val state = this.captured1 as MutableState<*>
                val state1 = this.captured2 as MutableState<*>
                scope.item(
                    content = composableLambdaInstance(-954039285, true, PdfToolsContent(state, state1, model))
                )
                scope.item(
                    content = composableLambdaInstance(1898033858, true, PdfToolsActionsContent(state, state1, model))
                )
            }
            else -> {
                // Any kind not listed here, including 15, builds one grid item per pick option in
                // catalog order, all sharing the same two launchers.
                val options = PickOption.catalog.all()
                val galleryHelper = this.captured0 as GalleryHelper
                val launcher = this.captured1 as ManagedActivityResultLauncher<*, *>
                val launcher1 = this.captured2 as ManagedActivityResultLauncher<*, *>
                for (option in options as Iterable<PickOption>) {
                    scope.item(
                        content = composableLambdaInstance(
                            -103469534, true,
                            PickOptionContent(option, galleryHelper, launcher, launcher1)
                        )
                    )
                }
            }
        }
    }

    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (this.kind) {
            1 -> {
                val state = this.captured1 as State<*>
                // Lifecycles change only when both captured sets are equal; otherwise this just
                // returns the dispose handle.
                if (state.value as Set<*> == (this.captured2 as State<*>).value as Set<*>) {
                    val entries = this.captured0 as NavHostEntries
                    val value = state.value as Set<*>
                    val visible = Helpers.asLookupSet(value)
                    val all = entries.allEntries()
                    // Entries no longer visible drop back to CREATED, visible ones are resumed
                    val hidden = ArrayList<BaseNavHostEntry>()
                    for (entry in all) {
                        if (!visible.contains(entry)) {
                            hidden.add(entry)
                        }
                    }
                    // Every hidden entry is lowered before any visible entry is raised.
                    for (entry in hidden) {
                        entry.b(Lifecycle.State.CREATED)
                    }
                    val shown = ArrayList<BaseNavHostEntry>()
                    for (entry in all) {
                        if (visible.contains(entry)) {
                            shown.add(entry)
                        }
                    }
                    for (entry in shown) {
                        entry.b(Lifecycle.State.RESUMED)
                    }
                }
                return `BaseNavHostKt$BaseNavHost$4$1$invoke$$inlined$onDispose$1`()
            }
            else -> {
                val owner = this.captured0 as NavHostEntry2
                // The transition completes only when both captured entries are equal by ==.
                if (owner == this.captured1 as NavHostEntry2) {
                    (this.captured2 as NavHostEntries).completeTransition(owner)
                }
                return `BaseNavHostKt$BaseNavHost$5$1$invoke$$inlined$onDispose$1`()
            }
        }
    }

    /**
     * Routes by kind. Kinds 0, 3 and 4 take a Throwable, 1 and 2 a DisposableEffectScope, 5 and 13
     * a Long, 7 and 10 a Float, and 8, 9, 14 and 15 a grid scope. Kind 6 and every kind above 15
     * take a String. Kinds 1 and 2 return the dispose handle; all others return Unit.
     */
    override fun invoke(param1: Any?): Any? {
        val unit = Unit.INSTANCE
        when (this.kind) {
            0 -> {
                this.invoke(param1 as Throwable?)
                return unit
            }
            1 -> {
                return this.invoke(param1 as DisposableEffectScope)
            }
            2 -> {
                return this.invoke(param1 as DisposableEffectScope)
            }
            3 -> {
                this.invoke(param1 as Throwable?)
                return unit
            }
            4 -> {
                this.invoke(param1 as Throwable?)
                return unit
            }
            5 -> {
                this.invoke((param1 as Number).toLong())
                return unit
            }
            6 -> {
                this.invoke(param1 as String)
                return unit
            }
            7 -> {
                this.invoke((param1 as Number).toFloat())
                return unit
            }
            8 -> {
                this.LazyStaggeredGridScope(param1 as LazyStaggeredGridScope)
                return unit
            }
            9 -> {
                this.LazyStaggeredGridScope(param1 as LazyStaggeredGridScope)
                return unit
            }
            10 -> {
                this.invoke((param1 as Number).toFloat())
                return unit
            }
            11 -> {
                val callback: ValueCallback
                val index: Int
                // Pick a random item index unless the flag is set, then -1 is reported
                if (!ComposeUtils.readFlag(this.captured2 as State<*>)) {
                    callback = this.captured0 as ValueCallback
                    val count = ComposeUtils.itemCount(this.captured1 as ItemList)
                    index = RandomSource.generator.nextInt(count)
                } else {
                    callback = this.captured0 as ValueCallback
                    index = -1
                }
                callback.invoke(index)
                return unit
            }
            12 -> {
                // The item goes to the first callback on its own, then to the second merged into
                // the current selection.
                val item = param1 as SelectableItem
                (this.captured0 as ValueCallback).invoke(item)
                (this.captured1 as ValueCallback).invoke(
                    CollectionUtils.withItem((this.captured2 as ButtonStyle).selectedItems, item)
                )
                return unit
            }
            13 -> {
                this.invoke((param1 as Number).toLong())
                return unit
            }
            14 -> {
                this.LazyStaggeredGridScope(param1 as LazyStaggeredGridScope)
                return unit
            }
            15 -> {
                this.LazyStaggeredGridScope(param1 as LazyStaggeredGridScope)
                return unit
            }
            else -> {
                this.invoke(param1 as String)
                return unit
            }
        }
    }

    fun invoke(value: Float) {
        when (this.kind) {
            7 -> {
                // The int state is written before the style check, so it changes even when no
                // callback follows.
                val state = this.captured2 as MutableIntState
                state.intValue = Helpers.toIntValue(value)
                val holder = this.captured0 as ImageStyleHolder
                val style = holder.style
                val callback: ValueCallback
                val updated: ImageStyle
                if (style is ImageStyleA) {
                    callback = this.captured1 as ValueCallback
                    // All four ImageStyleC fields get the same value.
                    updated = ImageStyleA(
                        style.id, holder.style.title,
                        ImageStyleC(state.intValue, state.intValue, state.intValue, state.intValue)
                    )
                } else {
                    // Styles other than ImageStyleA and ImageStyleB end here without calling the
                    // callback.
                    if (style !is ImageStyleB) {
                        return
                    }
                    callback = this.captured1 as ValueCallback
                    updated = ImageStyleB(
                        style.id, holder.style.title,
                        ImageStyleC(state.intValue, state.intValue, state.intValue, state.intValue)
                    )
                }
                callback.invoke(ImageStyleHolder.withStyle(holder, updated))
            }
            else -> {
                val state = this.captured2 as MutableFloatState
                // The input is snapped against the bound of the first captured value, and the
                // callback then gets the stored, snapped value rather than the raw input.
                state.floatValue = FloatMath.snap(
                    value,
                    (CollectionUtils.firstOf((this.captured0 as AnimationValue).values) as ImageInfoHolder).bound
                )
                (this.captured1 as ValueCallback).invoke(state.floatValue)
            }
        }
    }

    /**
     * Kind 5 measures elapsed time from the first frame. A call at 1000 only records 1000; a later
     * call at 1016 evaluates with 16.
     */
    fun invoke(time: Long) {
        when (this.kind) {
            5 -> {
                val start = this.captured0 as Ref.LongRef
                val first = start.element
                // A stored start of 0 counts as unset, so a frame time of exactly 0 gets
                // re-recorded by the next call.
                if (first == 0L) {
                    start.element = time
                } else {
                    val result = this.captured1 as f0_2
                    val timing = this.captured2 as LongMath
                    result.a = timing.evaluate(timing.target, time - first)
                }
            }
            else -> {
                // Strictly greater than 500, so a value of exactly 500 does nothing.
                if (time > 500L) {
                    (this.captured0 as Function2<Any?, Any?, Any?>).invoke(
                        ItemAction(this.captured1 as ItemList, 28),
                        FloatCallback(this.captured2 as MutableState<*>, 13)
                    )
                }
            }
        }
    }

    fun invoke(msg: String) {
        when (this.kind) {
            6 -> {
                val activity = this.captured0 as CrashActivity
                val exceptionStr: String = activity.getString(R.string.exception)
                // The clip label is the localized exception string and its text is the message.
                // The notice task starts only after the clip is set.
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(exceptionStr, msg))
                Helpers.launchTask(
                    this.captured1 as TaskScope, null, 0,
                    CopyNotice(activity, this.captured2 as ClipboardJob, null), 3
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
                    map = MapUtils.mutableCopy(value)
                    map.put(key, msg)
                }
                state.value = map
            }
        }
    }

    fun invoke(error: Throwable?) {
        when (this.kind) {
            0 -> {
                val target = this.captured0 as PreDrawTarget
                val observer = this.captured1 as ViewTreeObserver
                val listener = this.captured2 as PreDrawListener
                // A dead observer can no longer be used, so go through the view's current one
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    target.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            3 -> {
                if (this.captured0 !== ChannelMarkers.SENTINEL) {
                    (this.captured1 as BufferedQueue).onUndelivered
                    Checks.inspect(this.captured2)
                    throw NullPointerException()
                }
            }
            else -> {
                val callback = this.captured0 as ValueCallback
                val context = this.captured2 as TaskContext
                // A null result means delivery succeeded; any failure goes to the captured task
                // context's error handler.
                val failure = DeliveryUtils.callCatching(callback, this.captured1, null)
                if (failure != null) {
                    Helpers.handleError(context, failure)
                }
            }
        }
    }
}
