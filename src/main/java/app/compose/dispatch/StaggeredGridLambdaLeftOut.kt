// The parts of StaggeredGridLambda that the compiled file leaves out, moved here as the first commit wrote them: kinds 0-5 copy Coil, Reimagined and kotlinx.coroutines internals, which those libraries run; the pick-option grid waits for types the tree doesn't hold. Not compiled (not-compiled.txt).

// (was at line 9)
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

// (was at line 14)
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import app.animation.AnimationValue
import channels.BufferedQueue
import channels.ChannelMarkers

// (was at line 21)
import common.ComposeUtils
import common.Helpers
import context.TaskContext
import controls.FloatCallback
import controls.FloatMath
import core.Unit

// (was at line 28)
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

// (was at line 47)
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.f0_2
import app.util.CollectionUtils
import lists.ItemList
import maps.MapUtils

// (was at line 63)
import screens.PickOptionContent
import selection.ButtonStyle
import stylestate.ImageStyleHolder
import support.Checks
import tasks.TaskScope
import timing.LongMath

// (was at line 116)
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

// (was at line 188)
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

// (was at line 381)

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

