// The filters the draw tool's filter brushes run on the image under a stroke (util.BitmapUtils.applyFilters).
package filters

import app.cache2.BlurTransformation
import kotlin.math.roundToInt

/** Pixelates in cells of value.second pixels, laid over the image at the strength value.first (0 to 1). */
class MosaicFilter(val value: Pair<Float, Int>)

/** The blur of [radius] pixels at the image's full scale. */
fun BlurFilter(radius: Float): BlurFilter = BlurTransformation(Pair(1f, radius.roundToInt()))
