/*
 * Renders one of twenty composable targets from a single Function2<Composer, Int, Unit> object.
 * The constructor stores up to four untyped arguments, two flag ints and a kind code, and invoke
 * switches on kind, casts the arguments back to the target's parameter types and calls it. Kind 0
 * hosts an animated navigation entry: it remembers a ScopingAnimatedNavHostScopeImpl keyed on the
 * entry and the AnimatedContentScope, then passes that scope and the current destination to a
 * stored four-argument content function. Every other kind forwards the arguments, the composer and
 * the flags straight to a screen or control.
 */
package app.navhost.lambdas

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.welrinor.WelriNorScreen
import app.compare.CompareScreen
import app.controls.ActionToggleButton
import app.controls.LabeledButton
import app.crop.CropScreen
import app.editing.EditValue
import app.editors.ValueEditor
import app.exif.DeleteExifScreen
import app.filters.FiltersScreen
import app.lists.EventList
import app.loadnet.LoadNetImageScreen
import app.model.ImageInfo
import app.navigation.FiltersInput
import app.navigation.PdfToolsInput
import app.pdftools.PdfToolsScreen
import app.resize.ResizeAndConvertScreen
import app.screens.BoundValuesEditor
import app.screens.DrawScreen
import app.screens.BeldaRaScreen
import app.screens.NavigationScreen
import app.screens.SliderSetting
import app.singleedit.SingleEditScreen
import app.stitching.ImageStitchingScreen
import app.ui.callbacks.ActionCallback
import app.ui.callbacks.ValueCallback
import app.ui.state.Event
import app.values.BoundValue
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import dev.olshevski.navigation.reimagined.ScopingAnimatedNavHostScopeImpl
import kotlin.jvm.internal.Lambda
import fendaren.FendaRenScreen
import main.settings.SliderValue
import ru.tech.imageresizershrinker.presentation.bytes_resize_screen.viewModel.WelriNorViewModel
import ru.tech.imageresizershrinker.presentation.compare_screen.viewModel.CompareViewModel
import ru.tech.imageresizershrinker.presentation.crop_screen.viewModel.CropViewModel
import ru.tech.imageresizershrinker.presentation.delete_exif_screen.viewModel.DeleteExifViewModel
import ru.tech.imageresizershrinker.presentation.draw_screen.viewModel.DrawViewModel
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel
import ru.tech.imageresizershrinker.presentation.filters_screen.viewModel.FilterViewModel
import ru.tech.imageresizershrinker.presentation.image_stitching_screen.viewModel.ImageStitchingViewModel
import ru.tech.imageresizershrinker.presentation.limits_resize_screen.viewModel.FendaRenViewModel
import ru.tech.imageresizershrinker.presentation.load_net_image_screen.viewModel.LoadNetImageViewModel
import ru.tech.imageresizershrinker.presentation.pdf_tools_screen.viewModel.PdfToolsViewModel
import ru.tech.imageresizershrinker.presentation.resize_and_convert_screen.viewModel.ResizeAndConvertViewModel
import ru.tech.imageresizershrinker.presentation.single_edit_screen.viewModel.SingleEditViewModel

// Composable content lambda; [kind] selects which screen or component is rendered.
class AnimatedNavHostContentLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val flags: Int, val changedFlags: Int, val kind: Int) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    /**
     * Builds the kind 0 navigation-entry renderer. The arguments come in a different order from
     * the primary constructor: flags, given third here, lands in the flags field, and the content
     * function moves to the third field.
     */
    constructor(
        first: AnimatedContentScope,
        second: NavHostEntry,
        flags: Int,
        third: Function4<*, *, *, *, *>,
        fourth: NavHostCallback,
        changedFlags: Int,
    ) : this(first, second, third, fourth, flags, changedFlags, 0)

    /**
     * Builds the kind 14 bound-values editor. Here flags comes first and is later passed to
     * BoundValuesEditor as an ordinary leading argument.
     */
    constructor(flags: Int, first: BoundValue, second: BoundValue, third: ValueCallback, fourth: MutableState<*>, changedFlags: Int) :
        this(first, second, third, fourth, flags, changedFlags, 14)

    /**
     * The Compose runtime calls this with the active composer and a change mask, and the stored
     * fields decide what is drawn. If a field has the wrong type for the chosen kind, the call
     * fails here with ClassCastException rather than at construction.
     */
    override fun invoke(composer: Composer, changed: Int): kotlin.Unit {
        // Kinds 0 to 19 have their own branches; any other value, such as 20 or -1, falls through
        // to SingleEditScreen.
        when (kind) {
            0 -> {
                // When both the caller's change mask and the composer allow skipping, nothing in
                // this branch runs and the group emitted last time is kept.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tracing calls run only while a trace is being recorded, so ordinary runs pay
                    // just for the check.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2069400436,
                            changed,
                            -1,
                            "dev.olshevski.navigation.reimagined.ScopingAnimatedNavHost.<anonymous>.<anonymous>.<anonymous> (AnimatedNavHost.kt:358)",
                        )
                    }
                    // The fields are cast back to the types the kind 0 constructor took; the
                    // content function in third is cast where it is called below.
                    val scope = first as AnimatedContentScope
                    val entry = second as NavHostEntry
                    val callback = fourth as NavHostCallback
                    // The scope is rebuilt only when the entry or the animated scope changes
                    composer.startReplaceableGroup(511388516)
                    // The non-short-circuit or makes both changed() calls run on every
                    // composition. Each key therefore keeps its slot in the composer even when the
                    // first check already reports a change.
                    val keysChanged = composer.changed(entry) or composer.changed(scope)
                    var remembered = composer.rememberedValue()
                    // Composer.Empty marks the first composition at this position. That case, or a
                    // key change, is the only one that builds a new scope.
                    if (keysChanged || remembered === Composer.Empty) {
                        // The scope receives the entries of every item in the entry, the scope
                        // holder from the callback and the animated scope, so content can reach
                        // all three from one object.
                        val created = ScopingAnimatedNavHostScopeImpl(
                            entry.items.map { it.entry },
                            callback.scopes,
                            scope,
                        )
                        // Storing the new scope lets the next composition with the same keys reuse
                        // it instead of building another.
                        composer.updateRememberedValue(created)
                        remembered = created
                    }
                    // This closes the group opened before the key checks; start and end must stay
                    // paired to keep the composer's group structure balanced.
                    composer.endReplaceableGroup()
                    // At this point remembered holds either the scope just created or the one kept
                    // from an earlier composition with unchanged keys.
                    val scopeImpl = remembered as ScopingAnimatedNavHostScopeImpl<*>
                    (third as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scopeImpl, callback.entry.destination, composer, (changedFlags shr 12) and 896)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Each plain branch ORs 1 into flags before calling updateChangedFlags, so a flags
            // value of 6 is passed on as updateChangedFlags(7), while changedFlags is forwarded
            // unchanged.
            1 -> NavigationScreen(first as NavController, second as NavigationTarget, third as ValueCallback, fourth as Function3<Any?, Any?, Any?, kotlin.Unit>, composer, updateChangedFlags(flags or 1), changedFlags)
            // Screens of this shape take their input, an action callback, their own view model and
            // an InterstitialAdViewModel, in the first to fourth fields.
            2 -> WelriNorScreen(first as List<*>, second as ActionCallback, third as WelriNorViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            3 -> CompareScreen(first as ImageInfo, second as ActionCallback, third as CompareViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            4 -> CropScreen(first as Uri, second as ActionCallback, third as CropViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            5 -> ValueEditor(first as Modifier, second as EditValue, third as Function2<Any?, Any?, kotlin.Unit>, fourth as ValueCallback, composer, updateChangedFlags(flags or 1), changedFlags)
            6 -> DeleteExifScreen(first as List<*>, second as ActionCallback, third as DeleteExifViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            7 -> DrawScreen(first as Uri, second as ActionCallback, third as DrawViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            8 -> EventList(first as Modifier, second as List<*>, third as Event, fourth as ValueCallback, composer, updateChangedFlags(flags or 1), changedFlags)
            9 -> BeldaRaScreen(first as Uri, second as ActionCallback, third as BeldaRaViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            10 -> FiltersScreen(first as FiltersInput, second as ActionCallback, third as FilterViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            11 -> ImageStitchingScreen(first as List<*>, second as ActionCallback, third as ImageStitchingViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            12 -> FendaRenScreen(first as List<*>, second as ActionCallback, third as FendaRenViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            // This screen's input is a String rather than a Uri or a list.
            13 -> LoadNetImageScreen(first as String, second as ActionCallback, third as LoadNetImageViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            // Unlike the other branches, this one ORs the 1 into changedFlags and passes flags as
            // the first ordinary argument, matching the kind 14 constructor.
            14 -> BoundValuesEditor(
                flags,
                first as BoundValue,
                second as BoundValue,
                third as ValueCallback,
                fourth as MutableState<Any?>,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            15 -> ActionToggleButton(first as ActionCallback, second as ValueCallback, third as Shape, fourth as Modifier, composer, updateChangedFlags(flags or 1), changedFlags)
            16 -> LabeledButton(first as ValueCallback, second as String, third as Shape, fourth as Modifier, composer, updateChangedFlags(flags or 1), changedFlags)
            17 -> PdfToolsScreen(first as PdfToolsInput, second as ActionCallback, third as PdfToolsViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            18 -> ResizeAndConvertScreen(first as List<*>, second as ActionCallback, third as ResizeAndConvertViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
            19 -> SliderSetting(first as MutableState<Any?>, second as SliderValue, third as String, fourth as ValueCallback, composer, updateChangedFlags(flags or 1), changedFlags)
            else -> SingleEditScreen(first as Uri, second as ActionCallback, third as SingleEditViewModel, fourth as InterstitialAdViewModel, composer, updateChangedFlags(flags or 1), changedFlags)
        }
        // Unit is returned for every kind, as Function2<Composer, Int, Unit> requires.
        return kotlin.Unit
    }
}
