/*
 * Defines a closed family of animation values, each holding a dimension count, a list of
 * ImageInfoHolder components and one current value exposed through ValueProvider. All properties
 * are read-only, and withValue and newEmpty never change the receiver. Each builds a fresh
 * instance of the same subclass, holding either the new value or that subclass's defaults. Both
 * methods switch over every subclass, so each new subclass needs a branch in both.
 */
package app.animation

import androidx.compose.ui.graphics.Color
import core.AdRequestParams
import core.ValueTriple
import model.ImageInfoHolder
import model.ValueProvider
import ranges.FloatRange

/**
 * The primary constructor stores dimensions and components as given; value may be null, and
 * withValue then has no type to match against.
 */
sealed class AnimationValue(
    val dimensions: Int,
    val components: List<ImageInfoHolder>,
    override val value: Any?
) : ValueProvider {

    /**
     * Wraps one range in a one-element component list, so a value built this way always has
     * exactly one ImageInfoHolder, with only its range argument set.
     */
    constructor(dimensions: Int, range: FloatRange, value: Any?) : this(
        dimensions, listOf(
            ImageInfoHolder(
                range = range
            )
        ), value
    )

    /**
     * Values without components get an empty list rather than null, so callers can iterate
     * components without a null check.
     */
    constructor(dimensions: Int, value: Any?) : this(dimensions, emptyList(), value)

    /**
     * Returns a new instance of the receiver's own subclass holding the given value, or that
     * subclass's default when the types disagree. For example, a Brightness holding 0.5f yields
     * Brightness(0.8f) when given 0.8f. Given the Int 1, the simple names Float and Int differ, so
     * it yields Brightness().
     */
    fun withValue(value: Any): AnimationValue {
        // With no current value there is no type to compare, so the argument is dropped and the
        // default instance is returned.
        if (this.value == null) return newEmpty()
        // a value of another type resets to the default instead of being cast
        if (this.value!!::class.simpleName != value::class.simpleName) return newEmpty()

        // Each branch casts the argument to the type its subclass's constructor takes. Subclasses
        // built without arguments, such as Grayscale, Invert, Sepia, Mirror or Emboss, ignore the
        // argument and come back as fresh defaults. The when is exhaustive over the sealed
        // hierarchy, so a new subclass will not compile until it has a branch here.
        return when (this) {
            is Brightness -> Brightness(value as Float)
            is Contrast -> Contrast(value as Float)
            is Exposure -> Exposure(value as Float)
            is Saturation -> Saturation(value as Float)
            is ButtonLabelContent -> ButtonLabelContent(value as Color)
            is Fade -> Fade(value as Float)
            is TiltShift -> TiltShift(value as AdRequestParams)
            is Highlights -> Highlights(value as Float)
            is Gamma -> Gamma(value as Float)
            is Scale -> Scale(value as AdRequestParams)
            is Shadows -> Shadows(value as Float)
            is Sharpness -> Sharpness(value as Float)
            is NavHostState -> NavHostState()
            is Rotation -> Rotation(value as Float)
            is Vignette -> Vignette(value as Float)
            is Grayscale -> Grayscale()
            is Center -> Center(value as AdRequestParams)
            is Radius -> Radius(value as Float)
            is Grain -> Grain(value as Float)
            is Invert -> Invert()
            is Glow -> Glow(value as Float)
            is Blur -> Blur(value as Float)
            is Clarity -> Clarity(value as Float)
            is Dehaze -> Dehaze(value as Float)
            is SavedState -> SavedState()
            is Translation -> Translation(value as AdRequestParams)
            is Hue -> Hue(value as Float)
            is SvgElement -> SvgElement(value as AdRequestParams)
            is Density -> Density(value as Float)
            is FlowCollector -> FlowCollector(value as FloatArray)
            is Opacity -> Opacity(value as Float)
            is Sepia -> Sepia()
            is NavController -> NavController()
            is Pixelation -> Pixelation(value as Float)
            is RgbBalance -> RgbBalance(value as ValueTriple)
            is Haze -> Haze(value as Float)
            is Mirror -> Mirror()
            is Emboss -> Emboss()
            is ToneCurve -> ToneCurve(value as FloatArray)
            is Kernel -> Kernel(value as FloatArray)
            is Skew -> Skew(value as AdRequestParams)
            is Pivot -> Pivot(value as AdRequestParams)
            is TransformationAdapter -> TransformationAdapter(value as Float)
            is NavDefaults -> NavDefaults(value as Color)
            is ChannelMix -> ChannelMix(value as ValueTriple)
            is ShiftPoint -> ShiftPoint(value as AdRequestParams)
            is Anchor -> Anchor(value as AdRequestParams)
            is Stretch -> Stretch(value as AdRequestParams)
            is InputRange -> InputRange(value as AdRequestParams)
            is Levels -> Levels(value as AdRequestParams)
            is Posterize -> Posterize(value as Float)
            is Distortion -> Distortion(value as Float)
            is Temperature -> Temperature(value as Float)
            is OpenLinkAction -> OpenLinkAction(value as Float)
            is Detail -> Detail(value as Float)
            is Dispersion -> Dispersion(value as Float)
            is EdgeStrength -> EdgeStrength(value as Float)
            is SplitTone -> SplitTone(value as ValueTriple)
            is CropArea -> CropArea(value as AdRequestParams)
        }
    }

    /**
     * Builds a default-constructed instance of the same subclass, discarding the current value and
     * components; withValue falls back to it whenever the new value is not applied.
     */
    fun newEmpty(): AnimationValue {
        return when (this) {
            is Brightness -> Brightness()
            is Contrast -> Contrast()
            is Exposure -> Exposure()
            is Saturation -> Saturation()
            is ButtonLabelContent -> ButtonLabelContent()
            is Fade -> Fade()
            is TiltShift -> TiltShift()
            is Highlights -> Highlights()
            is Gamma -> Gamma()
            is Scale -> Scale()
            is Shadows -> Shadows()
            is Sharpness -> Sharpness()
            is NavHostState -> NavHostState()
            is Rotation -> Rotation()
            is Vignette -> Vignette()
            is Grayscale -> Grayscale()
            is Center -> Center()
            is Radius -> Radius()
            is Grain -> Grain()
            is Invert -> Invert()
            is Glow -> Glow()
            is Blur -> Blur()
            is Clarity -> Clarity()
            is Dehaze -> Dehaze()
            is SavedState -> SavedState()
            is Translation -> Translation()
            is Hue -> Hue()
            is SvgElement -> SvgElement()
            is Density -> Density()
            is FlowCollector -> FlowCollector()
            is Opacity -> Opacity()
            is Sepia -> Sepia()
            is NavController -> NavController()
            is Pixelation -> Pixelation()
            is RgbBalance -> RgbBalance()
            is Haze -> Haze()
            is Mirror -> Mirror()
            is Emboss -> Emboss()
            is ToneCurve -> ToneCurve()
            is Kernel -> Kernel()
            is Skew -> Skew()
            is Pivot -> Pivot()
            is TransformationAdapter -> TransformationAdapter()
            is NavDefaults -> NavDefaults()
            is ChannelMix -> ChannelMix()
            is ShiftPoint -> ShiftPoint()
            is Anchor -> Anchor()
            is Stretch -> Stretch()
            is InputRange -> InputRange()
            is Levels -> Levels()
            is Posterize -> Posterize()
            is Distortion -> Distortion()
            is Temperature -> Temperature()
            is OpenLinkAction -> OpenLinkAction()
            is Detail -> Detail()
            is Dispersion -> Dispersion()
            is EdgeStrength -> EdgeStrength()
            is SplitTone -> SplitTone()
            is CropArea -> CropArea()
        }
    }

    companion object {
        /**
         * The lazy delegate calls DefaultValueFactory.INSTANCE on first access and caches the
         * result; by default it synchronizes that initialization.
         */
        val defaultConverter = lazy(DefaultValueFactory.INSTANCE)
    }
}
