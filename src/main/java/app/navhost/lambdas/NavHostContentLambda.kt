/*
 * Renders one of fourteen composable targets from a single Function2<Composer, Int, Unit>. The
 * constructor keeps up to three untyped arguments, two flag ints and a kind code, and invoke
 * switches on kind, casts the arguments back to the target's parameter types and calls the target.
 * Kind 0 hosts a navigation entry without animation: it remembers a NavHostScopeImpl keyed only on
 * the entry and hands it, with the current destination, to a stored content function. The other
 * kinds forward their arguments and flags to screens or small controls.
 */
package app.navhost.lambdas

import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.cache.CounterHolder
import app.cache.SelectedOption
import app.components.ListSection
import app.controls.CounterControl
import app.controls.ShapedActionButton
import app.filecipher.FileCipherScreen
import app.icons.IconLabel
import app.items.ActionItem
import app.layout.AlignedBox
import app.palette.GeneratePaletteScreen
import app.pickcolor.PickColorScreen
import app.screens.ImagePreviewScreen
import app.selectors.NumberSelector
import app.selectors.OptionSelector
import app.shapes.ShapeOption
import app.ui.callbacks.ActionCallback
import app.ui.callbacks.ValueCallback
import app.util.consume
import kotlin.jvm.internal.Lambda
import ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel
import ru.tech.imageresizershrinker.presentation.generate_palette_screen.viewModel.GeneratePaletteViewModel
import ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel.ImagePreviewViewModel
import ru.tech.imageresizershrinker.presentation.pick_color_from_image_screen.viewModel.PickColorViewModel

// Composable content lambda; [kind] selects which screen or component is rendered.
class NavHostContentLambda(val flags: Int, val first: Any?, val changedFlags: Int, val second: Any?, val kind: Int, val third: Any?) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    /**
     * Builds the kind 0 entry renderer. The content function is stored in second and the
     * NavHostCallback in third, which is where invoke reads them.
     */
    constructor(first: NavHostEntry, flags: Int, second: Function4<*, *, *, *, *>, third: NavHostCallback, changedFlags: Int) :
        this(flags, first, changedFlags, second, 0, third)

    /**
     * The runtime supplies the composer and the change mask. If a field has the wrong type for its
     * kind, the call throws ClassCastException here.
     */
    override fun invoke(composer: Composer, changed: Int): kotlin.Unit {
        // Kinds 0 to 12 have their own branches; any other value, such as 13 or -1, goes to
        // IconLabel.
        when (kind) {
            0 -> {
                // When the change mask and the composer both allow skipping, the previous output
                // is kept and nothing below runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1731874150,
                            changed,
                            -1,
                            "dev.olshevski.navigation.reimagined.ScopingNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NavHost.kt:292)",
                        )
                    }
                    val entry = first as NavHostEntry
                    val callback = third as NavHostCallback
                    // The scope is rebuilt only when the entry changes
                    composer.startReplaceableGroup(1157296644)
                    // A single changed() call on the entry decides whether the scope is rebuilt;
                    // there is no AnimatedContentScope to track here.
                    val entryChanged = composer.changed(entry)
                    var remembered = composer.rememberedValue()
                    // A new scope is built on the first composition at this position
                    // (Composer.Empty) or when the entry differs from the one last seen.
                    if (entryChanged || remembered === Composer.Empty) {
                        // The scope receives the entries of all items in the entry and the
                        // callback's scope holder.
                        val created = NavHostScopeImpl(entry.items.map { it.entry }, callback.scopes)
                        composer.updateRememberedValue(created)
                        remembered = created
                    }
                    // This closes the group opened before the key check and must stay paired with
                    // that start.
                    composer.endReplaceableGroup()
                    // At this point remembered holds the scope just built or the one kept from an
                    // earlier composition with the same entry.
                    val scopeImpl = remembered as NavHostScopeImpl
                    (second as Function4<Any?, Any?, Any?, Any?, Any?>)(scopeImpl, callback.entry.destination, composer, (changedFlags shr 6) and 896)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Kind 1 renders ListSection with only the modifier and the list; third goes to
            // consume and is not given to the list.
            1 -> {
                val modifier = first as Modifier
                val list = second as List<*>
                consume(third)
                ListSection(modifier, list, composer, updateChangedFlags(flags or 1), changedFlags)
            }
            // Each plain branch ORs 1 into flags before updateChangedFlags, so flags 4 is passed
            // on as updateChangedFlags(5), and changedFlags is forwarded unchanged.
            2 -> FileCipherScreen(first as Uri, second as ActionCallback, third as FileCipherViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            // These screens take an input, an action callback and their view model, with no ad
            // view model.
            3 -> GeneratePaletteScreen(first as Uri, second as ActionCallback, third as GeneratePaletteViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            4 -> ImagePreviewScreen(first as List<*>, second as ActionCallback, third as ImagePreviewViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            // The selected value may be null, as the nullable casts here and in the next branch
            // allow.
            5 -> NumberSelector(first as Modifier, second as Int?, third as ValueCallback, composer, updateChangedFlags(flags or 1), changedFlags)
            6 -> OptionSelector(first as Modifier, second as SelectedOption?, third as ValueCallback, composer, updateChangedFlags(flags or 1), changedFlags)
            7 -> CounterControl(first as CounterHolder, second as ValueCallback, third as Modifier, composer, updateChangedFlags(flags or 1), changedFlags)
            8 -> ShapedActionButton(first as ActionCallback, second as Shape, third as Modifier, composer, updateChangedFlags(flags or 1), changedFlags)
            9 -> PickColorScreen(first as Uri, second as ActionCallback, third as PickColorViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            10 -> ActionItem(first as Modifier, second as ActionCallback, third as String, composer, updateChangedFlags(flags or 1), changedFlags)
            // The first field holds composable content, cast to a two-argument function that
            // AlignedBox places using the given Alignment.
            11 -> AlignedBox(first as Function2<Any?, Any?, kotlin.Unit>, second as Modifier, third as Alignment, composer, updateChangedFlags(flags or 1), changedFlags)
            12 -> ShapeOption(
                first as ValueCallback,
                second as RoundedCornerShape,
                third as Modifier,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags,
            )
            else -> IconLabel(
                first as ImageVector,
                second as String,
                third as Modifier,
                composer,
                updateChangedFlags(flags or 1),
                changedFlags,
            )
        }
        // Unit is returned for every kind, matching the Function2 return type.
        return kotlin.Unit
    }
}
