/*
 * Stores the arguments of one of seven composable calls and replays the chosen one with a
 * Composer. The five untyped fields (content, modifier, action, shape and model) are read
 * differently for each kind, so the modifier field may hold a MutableState or PanelState, and the
 * shape field may hold an Alignment, a List or a Function0. Every branch sets bit 0 of the stored
 * changedFlags, passes them through updateChangedFlags and passes extraFlags on unchanged. The
 * changed argument of invoke is ignored.
 */
package app.navhost.lambdas

import app.navhost.lambdas.d1_2
import app.navhost.lambdas.f0_2
import app.navhost.lambdas.y_2
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import component.ActionPanels
import content.SwitchingContents
import content.SwitchingState
import items.ItemLists
import kotlin.jvm.internal.Lambda
import main.SettingGroup
import main.SettingItems
import main.SettingOption
import panel.PanelState
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel
import widget.UriListState
import widget.UriListViews

/**
 * Recompose lambdas of several sections merged into one class; [kind] selects the call.
 */
class SectionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val modifier: Any?,
    @JvmField val action: Any?,
    @JvmField val shape: Any?,
    @JvmField val model: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val extraFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Always kind 4. The group is stored as content and the option as action, and invoke passes
     * modifier first to match SettingItem's parameter order.
     */
    constructor(modifier: Modifier?, group: SettingGroup?, option: SettingOption?, shape: Shape?, model: MainViewModel?, changedFlags: Int, extraFlags: Int) : this(4, group, modifier, option, shape, model, changedFlags, extraFlags)

    /**
     * Stores the alignment in the shape field, which kinds 0, 1 and 6 later read as an Alignment.
     * Kind is passed last and must fit the argument types.
     */
    constructor(content: Any?, modifier: Modifier?, alignment: Alignment?, action: Function<*>?, model: Function<*>?, changedFlags: Int, extraFlags: Int, kind: Int) : this(kind, content, modifier, action, alignment, model, changedFlags, extraFlags)

    /**
     * General form with no type checks; the caller chooses a kind that fits the untyped fields.
     */
    constructor(content: Any?, modifier: Any?, action: Any?, shape: Any?, model: Function<*>?, changedFlags: Int, extraFlags: Int, kind: Int) : this(kind, content, modifier, action, shape, model, changedFlags, extraFlags)

    /**
     * Always kind 3. The items go into content, and the shape field carries a Function0 that
     * ItemList receives as its fourth argument.
     */
    constructor(items: List<*>?, action: Function1<*, *>?, modifier: Modifier?, shape: Function0<*>?, model: Function1<*, *>?, changedFlags: Int, extraFlags: Int) : this(3, items, modifier, action, shape, model, changedFlags, extraFlags)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kinds 0 and 1 differ in content type and in argument order: kind 0 passes action
            // before shape, and kind 1 passes shape before action.
            0 -> f0_2.a(
                content as y_2?,
                modifier as Modifier?,
                action as Function2<Any?, Any?, Any?>?,
                shape as Alignment?,
                model as Function4<Any?, Any?, Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            1 -> f0_2.b(
                content as d1_2?,
                modifier as Modifier?,
                shape as Alignment?,
                action as Function2<Any?, Any?, Any?>?,
                model as Function4<Any?, Any?, Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            // Kind 2 reads modifier as a MutableState<Boolean>, action as a Uri and shape as a
            // List.
            2 -> UriListViews.UriListView(
                content as UriListState?,
                modifier as MutableState<Boolean>?,
                action as Uri?,
                shape as List<*>?,
                model as Function1<Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            3 -> ItemLists.ItemList(
                content as List<*>?,
                action as Function1<Any?, Any?>?,
                modifier as Modifier?,
                shape as Function0<Unit>?,
                model as Function1<Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            4 -> SettingItems.SettingItem(
                modifier as Modifier?,
                content as SettingGroup?,
                action as SettingOption?,
                shape as Shape?,
                model as MainViewModel?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            // Kind 5 reads modifier as a PanelState and the other four fields as Function0<Unit>.
            // Every kind of 6 or above reaches SwitchingContent.
            5 -> ActionPanels.ActionPanel(
                content as Function0<Unit>?,
                modifier as PanelState?,
                action as Function0<Unit>?,
                shape as Function0<Unit>?,
                model as Function0<Unit>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
            else -> SwitchingContents.SwitchingContent(
                content as SwitchingState?,
                modifier as Modifier?,
                shape as Alignment?,
                action as Function1<Any?, Any?>?,
                model as Function3<Any?, Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1)),
                extraFlags
            )
        }
    }
}
