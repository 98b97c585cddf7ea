/*
 * Converts a loosely typed incoming value into the form one callback expects, choosing the
 * conversion from an integer kind code fixed at construction. Numeric kinds are first cast to
 * Number and narrowed to Int or Float, then the typed invoke overloads round, wrap or remap them.
 * String kinds are normalized and parsed as integers. Object kinds are cast and passed on
 * directly. Kind 1 is the only one whose result is handed back to the caller. Every other kind
 * returns Unit.
 */
package colorpicker.slider

import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import kotlin.math.roundToInt
import model.FloatValue
import model.IntValue
import options.Orientation2
import options.SelectedItem
import parsing.parseIntOrNull
import textinput.ParseHelper
import touchmode.TouchMode
import touchmode.TouchModeDefault
import touchmode.TouchModeFloat
import touchmode.TouchModeInt
import touchmode.TouchModeNone

/** Converts an incoming value according to [kind] and passes it on to [callback]. */
class CallbackAdapter(private val callback: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Static overload resolution sends the narrowed Int, Float or String to the typed invoke
     * below, not back into this method. A value of the wrong type fails the cast with an
     * exception.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> invoke((value as Number).toInt())
        11 -> invoke((value as Number).toInt())
        14 -> invoke((value as Number).toInt())
        24 -> invoke((value as Number).toInt())
        26 -> invoke((value as Number).toInt())
        0 -> invoke((value as Number).toFloat())
        3 -> invoke((value as Number).toFloat())
        4 -> invoke((value as Number).toFloat())
        6 -> invoke((value as Number).toFloat())
        7 -> invoke((value as Number).toFloat())
        8 -> invoke((value as Number).toFloat())
        10 -> invoke((value as Number).toFloat())
        12 -> invoke((value as Number).toFloat())
        13 -> invoke((value as Number).toFloat())
        15 -> invoke((value as Number).toFloat())
        16 -> invoke((value as Number).toFloat())
        18 -> invoke((value as Number).toFloat())
        22 -> invoke((value as Number).toFloat())
        25 -> invoke((value as Number).toFloat())
        27 -> invoke(value as String)
        28 -> invoke(value as String)
        2 -> {
            // The Compose bitmap is unwrapped to an Android Bitmap before it reaches the callback.
            callback((value as ImageBitmap).asAndroidBitmap())
            Unit
        }
        9 -> {
            callback(value as Color)
            Unit
        }
        23 -> {
            // A null Uri is accepted but skips the callback entirely, and kind 17 behaves the same
            // way.
            val uri = value as Uri?
            if (uri != null) callback(uri)
            Unit
        }
        17 -> {
            val uri = value as Uri?
            if (uri != null) callback(uri)
            Unit
        }
        19 -> {
            callback(value as SelectedItem)
            Unit
        }
        21 -> {
            callback(value as List<*>)
            Unit
        }
        20 -> {
            // Only the enum's ordinal position is passed on, so reordering Orientation2 constants
            // changes what the callback receives.
            callback((value as Orientation2).ordinal)
            Unit
        }
        1 -> {
            val error = value as Throwable
            // The re-created exception is only accepted when it keeps the original message
            runCatching {
                // A recreated value that is not a Throwable, or a callback that throws, makes
                // runCatching yield null. A message equal to the original's toString() is also
                // accepted.
                val recreated = callback(error) as Throwable
                if (error.message != recreated.message && recreated.message != error.toString()) null else recreated
            }.getOrNull()
        }
        else -> invoke((value as Number).toFloat())
    }

    /**
     * Float kinds either round to two decimals, round to an Int, or wrap the value in a model
     * type.
     */
    fun invoke(value: Float) {
        when (kind) {
            // For example, 0.456 becomes 45.6, rounds to 46, and comes back as 0.46.
            0 -> callback((value * 100f).roundToInt() / 100f)
            3 -> callback((value * 100f).roundToInt() / 100f)
            4 -> callback((value * 100f).roundToInt() / 100f)
            6 -> callback(FloatValue(value))
            7 -> callback((value * 100f).roundToInt() / 100f)
            8 -> callback((value * 100f).roundToInt() / 100f)
            10 -> callback(value.roundToInt())
            12 -> callback((value * 100f).roundToInt() / 100f)
            13 -> callback(value.roundToInt())
            15 -> callback(TouchModeFloat(value.roundToInt()))
            16 -> callback(TouchModeInt(value.roundToInt()))
            // This keeps one decimal: 0.456 becomes 4.56, rounds to 5, and comes back as 0.5.
            18 -> callback((value * 10).roundToInt() / 10f)
            // Truncates toward zero (2.9 gives 2, -2.9 gives -2), unlike the roundToInt used
            // elsewhere (2.5 gives 3).
            22 -> callback(value.toInt())
            25 -> callback(value)
            else -> callback(value.roundToInt())
        }
    }

    fun invoke(value: Int) {
        when (kind) {
            5 -> callback(IntValue(value))
            // Maps 0 to null and 1 to 0, and every other value, including negatives, to 1.
            11 -> callback(
                when (value) {
                    0 -> null
                    1 -> 0
                    else -> 1
                }
            )

            14 -> {
                // Unrecognized mode indexes fall back to TouchModeDefault, the same result as 0.
                val mode: TouchMode = when (value) {
                    0 -> TouchModeDefault
                    1 -> TouchModeNone
                    2 -> TouchModeFloat(2)
                    3 -> TouchModeInt(2)
                    else -> TouchModeDefault
                }

                callback(mode)
            }

            24 -> {
                val i = value
                // The Int is read as a packed ARGB colour and converted back to ARGB through
                // Color.
                callback(Color(i).toArgb())
            }

            else -> callback(value)
        }
    }

    fun invoke(value: String) {
        when (kind) {
            // The text is normalized with a fixed number first. Text that does not parse as an
            // integer is sent as 0.
            27 -> callback(
                ParseHelper.normalize(25573.078f.toInt(), value).let { it: String? ->
                    parseIntOrNull(it) ?: 0
                }
            )

            else -> callback(
                ParseHelper.normalize(25573.078f.toInt(), value).let { it: String? ->
                    parseIntOrNull(it) ?: 0
                }
            )
        }
    }
}
