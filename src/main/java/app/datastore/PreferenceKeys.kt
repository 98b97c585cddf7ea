// The DataStore keys of the app's settings: the one keys object the settings writers and the AppSettings reader use.
package app.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Fields are @JvmField so the Java writers in app.settings read them as static fields. The writers of the order list,
 * the counter mode, the prefix (which a null removes) and the suffix (which a null stores as "") write the keys that
 * the AppSettings reader (app.flow.MappingCollector kind 2) reads: ORDER_LIST, COUNTER_MODE, PREFIX and SUFFIX. The
 * toggles name their flags by the writers' own names (FLAG_A, flagD, ...), each declared as the reader's key: which
 * toggle flips which AppSettings flag is not in the tree, so that pairing is this project's choice, each flag's default
 * (SettingsStore.defaults) matching its toggle's absent value.
 */
object PreferenceKeys {
    // Declared first: the writers read it (or BASE) only to load this object.
    @JvmField val stringValue = stringPreferencesKey("suffix")
    @JvmField val BASE = stringValue

    // Read into AppSettings.
    @JvmField val COUNTER_MODE = intPreferencesKey("counter_mode")
    @JvmField val SHOW_COUNTER = booleanPreferencesKey("show_counter")
    @JvmField val SHOW_BADGE = booleanPreferencesKey("show_badge")
    @JvmField val COLUMN_COUNT = intPreferencesKey("column_count")
    @JvmField val LONG_PRESS = booleanPreferencesKey("long_press")
    @JvmField val TITLE = stringPreferencesKey("title")
    @JvmField val SCALE = floatPreferencesKey("scale")
    @JvmField val SIZE_OPTIONS = stringPreferencesKey("size_options")
    @JvmField val ORDER_LIST = stringPreferencesKey("order_list")
    @JvmField val PREFIX = stringPreferencesKey("prefix")
    @JvmField val SHOW_HEADER = booleanPreferencesKey("show_header")
    @JvmField val DEBUG_MODE = booleanPreferencesKey("debug_mode")
    @JvmField val SIDE_COUNT = intPreferencesKey("side_count")
    @JvmField val MAX_COLUMNS = intPreferencesKey("max_columns")
    @JvmField val ROW_COUNT = intPreferencesKey("row_count")
    @JvmField val SHOW_FOOTER = booleanPreferencesKey("show_footer")
    @JvmField val AUTO_ROTATE = booleanPreferencesKey("auto_rotate")
    @JvmField val LABEL = stringPreferencesKey("label")
    @JvmField val SUFFIX = stringValue
    @JvmField val ENABLE_ZOOM = booleanPreferencesKey("enable_zoom")
    @JvmField val COMPACT = booleanPreferencesKey("compact")
    @JvmField val INVERT_COLORS = booleanPreferencesKey("invert_colors")
    @JvmField val ANIMATE = booleanPreferencesKey("animate")
    @JvmField val WRAP_TEXT = booleanPreferencesKey("wrap_text")
    @JvmField val KEEP_ASPECT = booleanPreferencesKey("keep_aspect")
    @JvmField val PRELOAD = booleanPreferencesKey("preload")
    @JvmField val CACHE_ENABLED = booleanPreferencesKey("cache_enabled")
    @JvmField val REDUCE_MOTION = booleanPreferencesKey("reduce_motion")
    @JvmField val LOW_POWER = booleanPreferencesKey("low_power")
    @JvmField val SHOW_HINTS = booleanPreferencesKey("show_hints")
    @JvmField val ALLOW_SKIP = booleanPreferencesKey("allow_skip")
    @JvmField val QUALITY = intPreferencesKey("quality")
    @JvmField val TRACK_USAGE = booleanPreferencesKey("track_usage")
    @JvmField val RATIO = floatPreferencesKey("ratio")
    @JvmField val RETRY_COUNT = intPreferencesKey("retry_count")
    @JvmField val SHARPEN = booleanPreferencesKey("sharpen")
    @JvmField val DENOISE = booleanPreferencesKey("denoise")
    @JvmField val FLIP_AXES = booleanPreferencesKey("flip_axes")
    @JvmField val THREAD_COUNT = intPreferencesKey("thread_count")
    @JvmField val LAZY_LOAD = booleanPreferencesKey("lazy_load")
    @JvmField val FOLDER_NAME = stringPreferencesKey("folder_name")
    @JvmField val RESIZE_MODE = intPreferencesKey("resize_mode")
    @JvmField val OPACITY = floatPreferencesKey("opacity")

    // Written by the writers only.
    @JvmField val COUNTER = intPreferencesKey("counter")
    @JvmField val INT_KEY = intPreferencesKey("int_key")
    @JvmField val doubleValue = doublePreferencesKey("double_value")
    @JvmField val intValueF = intPreferencesKey("int_value_f")
    @JvmField val intValueO = intPreferencesKey("int_value_o")
    @JvmField val modeForFlagP = intPreferencesKey("mode_for_flag_p")

    // The writers' names for keys the reader reads.
    @JvmField val FLAG_A = SHOW_COUNTER
    @JvmField val FLAG_D = SHOW_BADGE
    @JvmField val flagD = FLAG_D
    @JvmField val flagK = SHOW_HEADER
    @JvmField val FLAG_S = SHOW_FOOTER
    @JvmField val FLAG_T = ENABLE_ZOOM
    @JvmField val flagV = ANIMATE
    @JvmField val FLAG_Y = KEEP_ASPECT
    @JvmField val FLAG_Z = CACHE_ENABLED
    @JvmField val FLAG_E = LONG_PRESS
    @JvmField val flagH = DEBUG_MODE
    @JvmField val FLAG_N = AUTO_ROTATE
    @JvmField val FLAG_N2 = COMPACT
    @JvmField val flagP = INVERT_COLORS
    @JvmField val FLAG_R = WRAP_TEXT
}
