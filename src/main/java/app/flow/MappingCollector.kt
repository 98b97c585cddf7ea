/*
 * A single FlowCollector that switches on kind and acts as one of four stages. It can run a side
 * action and pass the value on, turn a subscriber count into one START command, build an
 * AppSettings snapshot from a Preferences emission, or remap press interactions. Every branch
 * hands its result to downstream with an unchecked cast to R, so the caller must choose R to fit
 * the branch. The count and press branches keep state across emits in their payload (the
 * BooleanRef flag and the tracker's presses map), so each instance stays tied to that payload for
 * as long as it collects.
 */
package app.flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.datastore.preferences.core.Preferences
import app.datastore.PreferenceKeys
import app.model.AppSettings
import app.model.CounterHolder
import app.model.ResizePreset
import app.model.ResizeMode
import app.ui.components.PressTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import settings.SettingsRepository

/**
 * Dispatches on kind, and payload's type must match it: 0 a suspend (T) -> Unit, 1 a
 * Ref.BooleanRef, 2 a SettingsRepository, anything else a PressTracker. A mismatch fails with
 * ClassCastException on the first emit.
 */
class MappingCollector<T, R>(
    val downstream: FlowCollector<R>,
    val payload: Any?,
    val kind: Int,
) : FlowCollector<T> {

    /**
     * Fixes kind to 1, so a BooleanRef passed this way always goes with the subscription-watcher
     * branch.
     */
    constructor(payload: Ref.BooleanRef, downstream: FlowCollector<R>) : this(downstream, payload, 1)

    /**
     * The flag is set before the suspending emit, so a later positive count cannot send a second
     * START. For example, counts 0, 2, 3 send START only on 2.
     */
    suspend fun emitWhenPositive(count: Int) {
        if (count > 0) {
            val started = payload as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                downstream.emit(SharingCommand.START as R)
            }
        }
    }

    override suspend fun emit(value: T) {
        when (kind) {
            // Mapping wrapper (onEach): peek then forward unchanged.
            0 -> {
                // The action finishes before the value is forwarded, so downstream sees each value
                // only after its side effect. If the action throws, that value is not forwarded.
                val action = payload as suspend (T) -> Unit
                action(value)
                downstream.emit(value as R)
            }

            // Subscription watcher: sends START once, the first time the count is positive.
            1 -> {
                // Any Number is accepted and toInt narrows it, so a Long or Double count is
                // truncated before the positivity test.
                val count = (value as Number).toInt()
                // Nothing is sent when the count is zero or negative, or once START has gone out.
                return this.emitWhenPositive(count)
            }

            // Settings extractor: builds AppSettings from Preferences using defaults.
            2 -> {
                val prefs = value as Preferences
                val def = (payload as SettingsRepository).defaults

                // A missing key (null) and any stored number other than 0 or 1 both map to Mode2.
                val counterHolder =
                    when (prefs[PreferenceKeys.COUNTER_MODE]) {
                        0 -> CounterHolder.Mode0
                        1 -> CounterHolder.Mode1
                        else -> CounterHolder.Mode2
                    }

                // Each of these values falls back to the matching field of defaults only when the
                // key is absent. A stored value is used as-is, with no range check.
                val showCounter   = prefs[PreferenceKeys.SHOW_COUNTER]   ?: def.showCounter
                val showBadge     = prefs[PreferenceKeys.SHOW_BADGE]     ?: def.showBadge
                val columnCount   = prefs[PreferenceKeys.COLUMN_COUNT]   ?: def.columnCount
                val longPress     = prefs[PreferenceKeys.LONG_PRESS]     ?: def.longPress
                val title         = prefs[PreferenceKeys.TITLE]          ?: def.title
                val scale         = prefs[PreferenceKeys.SCALE]          ?: def.scale
                // The stored string is slash-separated, so "64/128" gives [64, 128]. A non-numeric
                // piece makes toInt throw NumberFormatException, which escapes emit.
                val sizeOptions   = prefs[PreferenceKeys.SIZE_OPTIONS]?.split("/")?.map { it.toInt() } ?: def.sizeOptions

                // The stored string is asterisk-separated. When the key is missing, the fallback
                // is 100 - idx * 10 for idx 0..5, giving [100, 90, 80, 70, 60, 50].
                val imageList =
                    prefs[PreferenceKeys.ORDER_LIST]
                        ?.split("*")
                        ?.map { it.toInt() }
                        ?: List(6) { idx -> 100 - idx * 10 }

                // Turning the list into a sorted set drops duplicates, and reversing gives
                // descending order. For example, "50*100*50" becomes presets 100 then 50.
                val sorted = imageList.toSortedSet().toList().reversed().map { ResizePreset(it) }

                // prefix here and label below have no default fallback, so they stay null when the
                // key is unset.
                val prefix        = prefs[PreferenceKeys.PREFIX]
                val showHeader    = prefs[PreferenceKeys.SHOW_HEADER]   ?: def.showHeader
                val debugMode     = prefs[PreferenceKeys.DEBUG_MODE]    ?: def.debugMode
                val sideCount     = prefs[PreferenceKeys.SIDE_COUNT]    ?: def.sideCount
                val maxColumns    = prefs[PreferenceKeys.MAX_COLUMNS]   ?: def.maxColumns
                val rowCount      = prefs[PreferenceKeys.ROW_COUNT]     ?: def.rowCount
                val showFooter    = prefs[PreferenceKeys.SHOW_FOOTER]   ?: def.showFooter
                val autoRotate    = prefs[PreferenceKeys.AUTO_ROTATE]   ?: def.autoRotate
                val label         = prefs[PreferenceKeys.LABEL]
                val suffix        = prefs[PreferenceKeys.SUFFIX]        ?: def.suffix
                val enableZoom    = prefs[PreferenceKeys.ENABLE_ZOOM]   ?: def.enableZoom
                val compact       = prefs[PreferenceKeys.COMPACT]       ?: def.compact
                val invert        = prefs[PreferenceKeys.INVERT_COLORS] ?: def.invertColors
                val animate       = prefs[PreferenceKeys.ANIMATE]       ?: def.animate
                val wrapText      = prefs[PreferenceKeys.WRAP_TEXT]     ?: def.wrapText
                val keepAspect    = prefs[PreferenceKeys.KEEP_ASPECT]   ?: def.keepAspect
                val preload       = prefs[PreferenceKeys.PRELOAD]       ?: def.preload
                val cacheEnabled  = prefs[PreferenceKeys.CACHE_ENABLED] ?: def.cacheEnabled
                val reduceMotion  = prefs[PreferenceKeys.REDUCE_MOTION] ?: def.reduceMotion
                val lowPower      = prefs[PreferenceKeys.LOW_POWER]     ?: def.lowPower
                val showHints     = prefs[PreferenceKeys.SHOW_HINTS]    ?: def.showHints
                val allowSkip     = prefs[PreferenceKeys.ALLOW_SKIP]    ?: def.allowSkip
                val quality       = prefs[PreferenceKeys.QUALITY]       ?: def.quality
                val trackUsage    = prefs[PreferenceKeys.TRACK_USAGE]   ?: def.trackUsage
                val ratio         = prefs[PreferenceKeys.RATIO]         ?: def.ratio
                val retryCount    = prefs[PreferenceKeys.RETRY_COUNT]   ?: def.retryCount
                val sharpen       = prefs[PreferenceKeys.SHARPEN]       ?: def.sharpen
                val denoise       = prefs[PreferenceKeys.DENOISE]       ?: def.denoise
                val flipAxes      = prefs[PreferenceKeys.FLIP_AXES]     ?: def.flipAxes
                val threadCount   = prefs[PreferenceKeys.THREAD_COUNT]  ?: def.threadCount
                val lazyLoad      = prefs[PreferenceKeys.LAZY_LOAD]     ?: def.lazyLoad
                val folderName    = prefs[PreferenceKeys.FOLDER_NAME]   ?: def.folderName

                // A missing key picks Mode1, while an unknown number such as 15 or -1 falls to
                // Mode0.
                val resizeMode =
                    when (prefs[PreferenceKeys.RESIZE_MODE]) {
                        0 -> ResizeMode.Mode0
                        null, 1 -> ResizeMode.Mode1
                        2 -> ResizeMode.Mode2
                        3 -> ResizeMode.Mode3
                        4 -> ResizeMode.Mode4
                        5 -> ResizeMode.Mode5
                        6 -> ResizeMode.Mode6
                        7 -> ResizeMode.Mode7
                        8 -> ResizeMode.Mode8
                        9 -> ResizeMode.Mode9
                        10 -> ResizeMode.Mode10
                        11 -> ResizeMode.Mode11
                        12 -> ResizeMode.Mode12
                        13 -> ResizeMode.Mode13
                        14 -> ResizeMode.Mode14
                        else -> ResizeMode.Mode0
                    }

                // A missing opacity counts as 1.0, and any value at or below zero becomes null. So
                // 0f gives null and 0.5f stays 0.5f.
                val opacity = (prefs[PreferenceKeys.OPACITY] ?: 1.0f).takeIf { it > 0f }

                // sideList always comes from the defaults and is never read from prefs.
                val settings =
                    AppSettings(
                        counterShape = counterHolder,
                        showCounter = showCounter,
                        showBadge = showBadge,
                        columnCount = columnCount,
                        longPress = longPress,
                        title = title,
                        scale = scale,
                        presets = sorted,
                        sideList = def.sideList,
                        sideCount = sideCount,
                        maxColumns = maxColumns,
                        rowCount = rowCount,
                        showHeader = showHeader,
                        showFooter = showFooter,
                        autoRotate = autoRotate,
                        sizeOptions = sizeOptions,
                        prefix = prefix,
                        enableZoom = enableZoom,
                        label = label,
                        suffix = suffix,
                        invertColors = invert,
                        compact = compact,
                        animate = animate,
                        resizeMode = resizeMode,
                        opacity = opacity,
                        wrapText = wrapText,
                        keepAspect = keepAspect,
                        preload = preload,
                        cacheEnabled = cacheEnabled,
                        debugMode = debugMode,
                        reduceMotion = reduceMotion,
                        lowPower = lowPower,
                        showHints = showHints,
                        allowSkip = allowSkip,
                        quality = quality,
                        trackUsage = trackUsage,
                        ratio = ratio,
                        retryCount = retryCount,
                        sharpen = sharpen,
                        denoise = denoise,
                        flipAxes = flipAxes,
                        threadCount = threadCount,
                        lazyLoad = lazyLoad,
                        folderName = folderName,
                    )

                // The cast to R is unchecked under erasure, so a downstream expecting another type
                // fails later, where it uses the value, rather than here.
                @Suppress("UNCHECKED_CAST")
                return downstream.emit(settings as R)
            }

            // Press mapper: shifts press positions by the tracker's offset and rewrites matching Cancel/Release.
            else -> {
                // These casts throw ClassCastException when this branch receives anything other
                // than an Interaction with a PressTracker payload.
                val incoming = value as Interaction
                val tracker = payload as PressTracker
                val mapped: Interaction =
                    when (incoming) {
                        is PressInteraction.Press -> {
                            // The new position is the original minus tracker.offset. For example,
                            // a press at (10, 20) with offset (4, 5) becomes a press at (6, 15).
                            val adjusted = PressInteraction.Press(incoming.pressPosition - tracker.offset)
                            // The map links the original press to its shifted copy. A later Cancel
                            // or Release, which refers to the original press, can then point at
                            // the press that downstream actually received.
                            tracker.presses[incoming] = adjusted
                            adjusted
                        }
                        is PressInteraction.Cancel -> {
                            // Removing the entry means each recorded press is rewritten at most
                            // once. A Cancel or Release whose press was never recorded passes
                            // through unchanged.
                            val pressed = tracker.presses.remove(incoming.press)
                            if (pressed != null) PressInteraction.Cancel(pressed) else incoming
                        }
                        is PressInteraction.Release -> {
                            val pressed = tracker.presses.remove(incoming.press)
                            if (pressed != null) PressInteraction.Release(pressed) else incoming
                        }
                        else -> incoming
                    }
                // Interactions that are not Press, Cancel or Release are forwarded untouched.
                return downstream.emit(mapped as R)
            }
        }
    }
}
