// Supplies the image filters to the filter screens.
package filters

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.StringRes
import app.cache2.BlurTransformation
import app.cache2.ShadowsHighlightsTransformation
import app.cache2.CircleTransformation
import app.cache2.HazeTransformation
import app.cache2.ContrastTransformation
import app.cache2.ExposureTransformation
import app.cache2.BrightnessTransformation
import app.cache2.GammaTransformation
import app.cache2.HueTransformation
import app.cache2.InvertTransformation
import app.cache2.MonochromeTransformation
import app.cache2.PinchTransformation
import app.cache2.PixelateTransformation
import app.cache2.WhiteBalanceTransformation
import app.cache2.SepiaTransformation
import app.cache2.SharpenTransformation
import app.cache2.SketchTransformation
import app.cache2.SwirlTransformation
import app.cache2.VignetteTransformation
import com.lvxingetch.pic.R
import transformation.Transformation
import kotlin.math.roundToInt

/** One value of a filter: its slider's range, the step the slider snaps to, and the value it starts at. */
class FilterParam(@StringRes val title: Int, val range: ClosedFloatingPointRange<Float>, val step: Float, val default: Float)

/** A filter of the list: its name, its values (none for Invert, Monochrome, Sepia), and what it makes of them. */
class FilterEntry(@StringRes val title: Int, val params: List<FilterParam>, val make: (List<Float>) -> Transformation<Bitmap>)

/**
 * Builds its whole filter list once, when the provider is made, and captures `context` for the
 * transformations that take it. Each entry's `make` reads its values by position (`it[0]`,
 * `it[1]`) in the order of its `params`, so the list it is given must hold at least that many
 * values. Reordering `params` changes which value reaches which argument. The list's own order is
 * the order in which the filters are offered.
 */
class FilterProvider(private val context: Context) {
    /** The filters of app/cache2 that the list offers, in its order. */
    val filters: List<FilterEntry> = listOf(
        FilterEntry(
            R.string.filter_blur,
            listOf(FilterParam(R.string.scale, 0.1f..1f, 0.01f, 0.5f), FilterParam(R.string.radius, 1f..50f, 1f, 10f))
        ) { BlurTransformation(Pair(it[0], it[1].roundToInt())) },
        FilterEntry(R.string.filter_brightness, listOf(FilterParam(R.string.filter_brightness, -1f..1f, 0.01f, 0f))) {
            // The value goes in unchanged from a range that is symmetric around its default of 0.
            // Compare Blur above, whose radius is rounded with roundToInt before it is used, so
            // 10.4 becomes 10.
            BrightnessTransformation(context, it[0])
        },
        FilterEntry(
            R.string.filter_shadows_highlights,
            listOf(FilterParam(R.string.shadows, 0f..1f, 0.01f, 0f), FilterParam(R.string.highlights, 0f..1f, 0.01f, 1f))
        ) { ShadowsHighlightsTransformation(context, Pair(it[0], it[1])) },
        FilterEntry(R.string.filter_circle, listOf(FilterParam(R.string.radius, 5f..100f, 1f, 20f))) {
            // Circle is one of only two filters here built without `context`; Sketch is the other.
            // Its radius reaches the transformation as a Float and is not rounded.
            CircleTransformation(it[0])
        },
        FilterEntry(R.string.filter_contrast, listOf(FilterParam(R.string.filter_contrast, 0f..4f, 0.01f, 1f))) {
            // Unlike Brightness, this filter's default of 1 is not the middle of its range: 0..4
            // puts it a quarter of the way up.
            ContrastTransformation(context, it[0])
        },
        FilterEntry(
            R.string.filter_haze,
            listOf(FilterParam(R.string.distance, -0.3f..0.3f, 0.01f, 0f), FilterParam(R.string.slope, -0.3f..0.3f, 0.01f, 0f))
        ) { HazeTransformation(context, Pair(it[0], it[1])) },
        FilterEntry(R.string.filter_exposure, listOf(FilterParam(R.string.filter_exposure, -5f..5f, 0.1f, 0f))) {
            // The only single-value filter here with a step of 0.1 rather than 0.01 or 1. Across
            // -5..5 that gives 100 steps, so the slider has 101 positions.
            ExposureTransformation(context, it[0])
        },
        FilterEntry(R.string.filter_gamma, listOf(FilterParam(R.string.filter_gamma, 0f..3f, 0.01f, 1f))) {
            // As with Contrast, the default of 1 sits inside a range that starts at 0, here 0..3.
            GammaTransformation(context, it[0])
        },
        FilterEntry(R.string.filter_hue, listOf(FilterParam(R.string.filter_hue, 0f..360f, 1f, 0f))) {
            // A step of 1 across 0..360 gives 361 slider positions, and both ends of the range can
            // be chosen.
            HueTransformation(context, it[0])
        },
        FilterEntry(R.string.filter_invert, emptyList()) { InvertTransformation(context) },
        FilterEntry(R.string.filter_monochrome, emptyList()) { MonochromeTransformation(context) },
        FilterEntry(
            R.string.filter_pinch,
            listOf(FilterParam(R.string.radius, 0f..1f, 0.01f, 0.25f), FilterParam(R.string.scale, -1f..1f, 0.01f, 0f))
        ) { PinchTransformation(context, Pair(it[0], it[1])) },
        FilterEntry(R.string.filter_pixelate, listOf(FilterParam(R.string.filter_pixelate, 1f..100f, 1f, 1f))) {
            // The default, 1, is also the lowest value the range allows. The value is passed as a
            // Float without rounding, even though the step is 1.
            PixelateTransformation(context, it[0])
        },
        FilterEntry(
            R.string.filter_white_balance,
            listOf(FilterParam(R.string.temperature, 2000f..8000f, 100f, 5000f), FilterParam(R.string.tint, -100f..100f, 1f, 0f))
        ) { WhiteBalanceTransformation(context, Pair(it[0], it[1])) },
        FilterEntry(R.string.filter_sepia, emptyList()) { SepiaTransformation(context) },
        FilterEntry(R.string.filter_sharpen, listOf(FilterParam(R.string.filter_sharpen, -4f..4f, 0.01f, 0f))) {
            // The value goes in unchanged; its range, -4..4, is symmetric around the default of 0.
            SharpenTransformation(context, it[0])
        },
        FilterEntry(R.string.filter_sketch, listOf(FilterParam(R.string.radius, 4f..60f, 1f, 12f))) {
            // Sketch needs no `context`, like Circle. Its radius, from 4..60 with a default of 12,
            // is passed without rounding.
            SketchTransformation(it[0])
        },
        FilterEntry(
            R.string.filter_swirl,
            listOf(FilterParam(R.string.radius, 0f..1f, 0.01f, 0.5f), FilterParam(R.string.angle, -2f..2f, 0.01f, 0f))
        ) { SwirlTransformation(context, Pair(it[0], it[1])) },
        FilterEntry(
            R.string.filter_vignette,
            listOf(FilterParam(R.string.start, 0f..1f, 0.01f, 0.3f), FilterParam(R.string.end, 0f..1f, 0.01f, 0.75f))
        ) { VignetteTransformation(context, Pair(it[0], it[1])) }
    )
}
