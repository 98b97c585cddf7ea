/*
 * Bundles seventeen composable bodies behind one Function2<Composer, Int, Unit>, chosen by kind.
 * The two untyped fields, target and payload, are read differently for each kind. Kinds 0, 4 and 7
 * to 15 only forward target and payload to another composable, with the stored changedFlags given
 * bit 0 and passed through updateChangedFlags. The remaining kinds are inline bodies: each checks
 * the incoming changed bits, skips when nothing changed, wraps itself in optional trace events,
 * and then emits an effect, an icon button, animated visibility, a text style or an option slot. A
 * target or payload of the wrong type for its kind throws ClassCastException on invoke.
 */
package app.navhost.lambdas

import app.navhost.lambdas.y_2
import action.StateActionLambda
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import component.IconButtons
import content.TextContents
import data.SheetItem
import dev.olshevski.navigation.reimagined.NavHostEntry
import edit.OptionContentLambda
import kotlin.jvm.internal.Lambda
import main.TitledSettings
import mainscreen.QueryContentLambda
import model.ScreenItem
import netimage.UrlContentLambda
import ru.tech.imageresizershrinker.presentation.main_screen.viewModel.MainViewModel
import screen.BitmapContents
import screen.ScreenContents
import selection.NumberItems
import sheet.ItemSheets
import theme.ActivityContents
import theme.ShapedContents
import widget.ButtonContents
import widget.ScopedEffectLambda

/**
 * Composable lambdas of several screens merged into one class; [kind] selects the body.
 */
class ScreenLambda(
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Takes changedFlags before payload; only the parameter order differs from the primary
     * constructor.
     */
    constructor(target: Any?, changedFlags: Int, payload: Any?, kind: Int) : this(target, payload, changedFlags, kind)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> (target as NavHostEntry).c(payload as Function2<Any?, Any?, Any?>?, composer, updateChangedFlags(changedFlags or 1))
            1 -> {
                // The body runs unless changed masked with 11 (0b1011) equals 2 while the composer
                // is skipping; in that case skipToGroupEnd keeps the earlier output. All six
                // inline bodies use this same test.
                if ((changed and 11) != 2 || !composer.skipping) {
                    // traceEventStart runs only while a trace is in progress, and traceEventEnd is
                    // guarded the same way, so the pair stays balanced.
                    if (isTraceInProgress()) {
                        traceEventStart(264618936, changed, -1, "ru.tech.imageresizershrinker.presentation.root.widget.utils.ScopedViewModelContainer.<anonymous>.<anonymous>.<anonymous> (ScopedViewModelContainer.kt:21)")
                    }
                    // With Unit as its key, the effect is not restarted by recomposition. The
                    // effect lambda receives the stored changedFlags, not the incoming changed
                    // value.
                    DisposableEffect(Unit, ScopedEffectLambda(target as Context?, payload as y_2?, this.changedFlags, 0), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if ((changed and 0b1011) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-17274185, changed, -1, "ru.tech.imageresizershrinker.presentation.filters_screen.components.MaskItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MaskItem.kt:160)")
                    }
                    val secondaryContainer = MaterialTheme.colorScheme.secondaryContainer
                    val state = target as MutableState<Boolean>?
                    val onClick = payload as Function0<Unit>?
                    composer.startReplaceableGroup(511388516)
                    // The toggle action is cached in the composition. It is rebuilt only when the
                    // state or the click callback instance changes, or when nothing is stored yet
                    // (Composer.Empty); otherwise the same StateActionLambda is reused.
                    val invalid = composer.changed(state) or composer.changed(onClick)
                    var onToggle = composer.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = StateActionLambda(onClick, state, 1)
                        composer.updateRememberedValue(onToggle)
                    }
                    // The replaceable group opened above must close before the button is emitted,
                    // so the group structure stays paired.
                    composer.endReplaceableGroup()
                    // A click runs the cached toggle action, and the button content is the shared
                    // ButtonContents.maskButtonContent.
                    IconButtons.IconButton(onToggle as Function0<Unit>?, null, false, secondaryContainer, 0L, 0L, null, null, null, false, null, ButtonContents.maskButtonContent, composer, 0, (0 shl 6) or 0b110000, 0b11111110110)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-507955015, changed, -1, "ru.tech.imageresizershrinker.presentation.load_net_image_screen.LoadNetImageScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LoadNetImageScreen.kt:466)")
                    }
                    // Visibility is the negation of c4.o_2.S2 applied to the url's current value.
                    // Reading url.value here ties this body to changes of that state.
                    val url = payload as MutableState<String>
                    (target as ColumnScope).AnimatedVisibility(
                        !c4.o_2.S2(url.value),
                        null,
                        null,
                        null,
                        null,
                        composableLambda(composer, 561650577, true, UrlContentLambda(url)),
                        composer,
                        0x180000 or (changedFlags and 0xe),
                        30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 4 and 7 to 15 differ only in the callee and the cast types: each accepts a
            // nullable target and payload and receives the adjusted stored flags.
            4 -> ScreenContents.ItemContent(
                target as ScreenItem?,
                payload as Function0<Unit>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            5 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(1851286306, changed, -1, "ru.tech.imageresizershrinker.presentation.main_screen.components.MainScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:771)")
                    }
                    // Visible only while the query has at least one character. It enters with fade
                    // plus scale and leaves with fade-out plus scale-out.
                    val query = payload as MutableState<String>
                    (target as RowScope).AnimatedVisibility(
                        query.value.length > 0,
                        null,
                        fadeIn().plus(scaleIn()),
                        fadeOut().plus(scaleOut()),
                        null,
                        composableLambda(composer, -1190546950, true, QueryContentLambda(query)),
                        composer,
                        0x186c00 or (changedFlags and 0xe),
                        18
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1662190866, changed, -1, "ru.tech.imageresizershrinker.presentation.main_screen.components.NavigationItem.<anonymous>.<anonymous>.<anonymous> (NavigationItem.kt:76)")
                    }
                    // The style comes from target and the inner content from payload. The stored
                    // flags are shifted right by 12 and masked with 0b01110000; for example,
                    // 0x30000 becomes 0x30, and bits outside the mask are dropped.
                    ProvideTextStyle(
                        target as TextStyle,
                        payload as Function2<Any?, Any?, Any?>,
                        composer,
                        (changedFlags shr 12) and 0b01110000
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> ScreenContents.MainContent(
                target as MainViewModel?,
                payload as InterstitialAdViewModel?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            8 -> TitledSettings.TitledSetting(
                target as String?,
                payload as MainViewModel?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            9 -> NumberItems.NumberItem(
                target as Int?,
                payload as Function0<Unit>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            10 -> TextContents.TextContent(
                target as String?,
                payload as Function1<Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            11 -> ItemSheets.ItemSheet(
                target as SheetItem?,
                payload as Function0<Unit>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            12 -> ScreenContents.ValueContent(
                target as g3.i?,
                payload as MutableState<Boolean>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            13 -> BitmapContents.BitmapContent(
                target as Bitmap?,
                payload as MutableState<Boolean>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            14 -> ShapedContents.ShapedContent(
                target as Shape?,
                payload as Function2<Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            15 -> ActivityContents.ActivityContent(
                target as Activity?,
                payload as Function2<Any?, Any?, Any?>?,
                composer,
                updateChangedFlags((changedFlags or 1))
            )
            else -> {
                // Every kind above 15 lands here. target is a Function3 called with a composable
                // wrapper around OptionContentLambda, and its flags are ((changedFlags shl 3) and
                // 0x70) or 6, so changedFlags 0b110 gives 0x30 or 6 = 0x36.
                if ((changed and 0b1011) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(-348995331, changed, -1, "ru.tech.imageresizershrinker.presentation.single_edit_screen.components.FullscreenEditOption.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FullscreenEditOption.kt:87)")
                    }
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(composableLambda(composer, -143328414, true, OptionContentLambda(payload as Function0<Unit>?)), composer, ((changedFlags shl 3) and 0x70) or 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
