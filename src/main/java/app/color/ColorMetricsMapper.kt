/*
 * Maps a SchemeState to one value chosen by a fixed index. Each apply casts its input and then
 * does one of three things: returns a value from target or ColorSupport, pairs two of target's
 * values into a ColorPair, or computes a tone number from the state's dark flag, mode and
 * palettes. Nothing is cached, so target is read again on every call.
 */
package app.color

import colorspace.ColorPoint
import com.google.android.material.color.utilities.h_2
import kotlin.jvm.internal.q_2
import scheme.SchemeState
import support.ColorSupport
import java.util.function.Function

class ColorMetricsMapper(
    private val target: ColorSupport,
    private val index: Int
) : Function<Any?, Any?> {

    /**
     * Input that is not a SchemeState throws ClassCastException at the cast. Any index outside 0
     * to 28 falls through to ColorSupport.surfaceFor.
     */
    override fun apply(state: Any?): Any = run {
        val s = state as SchemeState

        when (index) {
            0 -> ColorSupport.surfaceFor(s)
            1 -> ColorPair(target.primaryContainer(), target.primary())
            // When the state follows its source, the result comes from contrastingTone against a
            // value derived from the base color's tone. Otherwise fixed tones apply: mode 1 gives
            // 0.0 dark or 100.0 light, and any other mode gives 90.0 dark or 10.0 light.
            2 -> {
                if (ColorSupport.followsSource(s)) {
                    ColorSpec.contrastingTone(
                        com.bytedance.pangle.wrapper.c_2.h(s, target.baseColor().tone) as Double,
                        4.5
                    )
                } else {
                    val boost = if (s.mode == 1) 1 else 0
                    if (boost != 0) (if (s.dark) 0.0 else 100.0) else (if (s.dark) 90.0 else 10.0)
                }
            }
            3 -> target.baseColor()
            4 -> ColorSupport.surfaceFor(s)
            5 -> ColorPair(target.secondaryContainer(), target.secondary())
            6 -> ColorSupport.surfaceFor(s)
            7 -> target.tertiary()
            8 -> target.secondary()
            9 -> ColorSupport.surfaceFor(s)
            10 -> target.secondaryContainer()
            11 -> {
                // Checked in order: monochrome wins even if the state follows its source, giving
                // 60.0 dark or 49.0 light.
                when {
                    ColorSupport.isMonochrome(s) -> if (s.dark) 60.0 else 49.0
                    !ColorSupport.followsSource(s) -> if (s.dark) 30.0 else 90.0
                    else -> {
                        // The point takes the accent palette's hue and chroma, with the source
                        // tone as its third argument; the result is the tone of what q_2.d returns
                        // for it.
                        val cr = s.source.tone
                        val lstar = s.accentPalette.hue
                        val l = s.accentPalette.chroma
                        q_2.d(ColorPoint.from(lstar, l, cr)).tone
                    }
                }
            }
            12 -> ColorSupport.surfaceFor(s)
            13 -> ColorPair(target.tertiaryContainer(), target.tertiary())
            14 -> target.accentColor()
            15 -> {
                if (s.mode == 1) (if (s.dark) 30.0 else 85.0)
                else if (!ColorSupport.followsSource(s)) (if (s.dark) 30.0 else 90.0)
                else {
                    // Starts at 30.0 in dark or 90.0 in light. Light steps downward and dark
                    // upward, and the stepped number itself is returned.
                    var hueDeg = if (s.dark) 30.0 else 90.0
                    val improve = !s.dark
                    val candidate = s.mainPalette
                    val lstar = candidate.hue
                    val tonality = candidate.chroma

                    var color = ColorPoint.from(lstar, tonality, hueDeg)
                    var lstarError = color.chroma
                    // step the value one unit at a time while the chroma keeps approaching the palette's
                    if (lstarError < tonality) {
                        while (color.chroma < tonality) {
                            hueDeg += (if (improve) -1 else 1).toDouble()
                            val alt = ColorPoint.from(lstar, tonality, hueDeg)
                            val altError = alt.chroma
                            // Stops once chroma drops below the highest seen, or lands within 0.4
                            // of the palette's. For example, in light with palette chroma 40,
                            // chroma 30 at 90 and 39.7 at 89 stops at 89, since 0.3 is under 0.4.
                            if (lstarError > altError || Math.abs(altError - tonality) < 0.4) {
                                break
                            }
                            if (Math.abs(alt.chroma - tonality) < Math.abs(color.chroma - tonality)) {
                                color = alt
                            }
                            // Keeps the highest chroma seen so far, which the break test compares
                            // each new step against.
                            lstarError = Math.max(lstarError, altError)
                        }
                    }
                    hueDeg
                }
            }
            16 -> ColorSupport.surfaceFor(s)
            17 -> ColorPair(target.primaryContainer(), target.primary())
            18 -> ColorSupport.surfaceFor(s)
            19 -> ColorSupport.defaultColor()
            20 -> target.primary()
            // Same contrast path as index 2, but against the primary container's tone and with no
            // mode-1 case.
            21 -> {
                if (!ColorSupport.followsSource(s)) (if (s.dark) 90.0 else 10.0)
                else ColorSpec.contrastingTone(
                    com.bytedance.pangle.wrapper.c_2.h(s, target.primaryContainer().tone) as Double,
                    4.5
                )
            }
            22 -> target.primaryContainer()
            23 -> {
                when {
                    ColorSupport.isMonochrome(s) -> if (s.dark) 0.0 else 100.0
                    !ColorSupport.followsSource(s) -> if (s.dark) 90.0 else 10.0
                    else -> ColorSpec.contrastingTone(
                        com.bytedance.pangle.wrapper.c_2.h(s, target.tertiaryContainer().tone) as Double,
                        4.5
                    )
                }
            }
            24 -> target.tertiaryContainer()
            25 -> ColorSpec("background", h_2(25), h_2(26), true, null, null, null)
            26 -> ColorSupport.defaultColor()
            27 -> ColorSupport.surfaceFor(s)
            28 -> ColorPair(target.secondaryContainer(), target.secondary())
            else -> ColorSupport.surfaceFor(s)
        }
    }
}
