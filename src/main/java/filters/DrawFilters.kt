// The filters the draw tool's filter brushes run on the image under a stroke (util.BitmapUtils.applyFilters).
package filters

/** Pixelates in cells of value.second pixels, laid over the image at the strength value.first (0 to 1). */
class MosaicFilter(val value: Pair<Float, Int>)

/** A blur of [radius] pixels; an interface, as app/cache2/BlurTransformation implements it too. */
interface BlurFilter {
    val radius: Float
}

fun BlurFilter(radius: Float): BlurFilter = object : BlurFilter {
    override val radius = radius
}
