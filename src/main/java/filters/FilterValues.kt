// The filters of app/cache2, each with its value: a Pair, a Float, or Unit for the filters without one.
package filters

interface BlurFilter { val value: Any? }
interface ShadowsHighlightsFilter { val value: Any? }
interface CircleFilter { val value: Any? }
interface ContrastFilter { val value: Any? }
interface HazeFilter { val value: Any? }
interface ExposureFilter { val value: Any? }
interface GammaFilter { val value: Any? }
interface HueFilter { val value: Any? }
interface InvertFilter { val value: Any? }
interface MonochromeFilter { val value: Any? }
interface PinchFilter { val value: Any? }
interface PixelateFilter { val value: Any? }
interface WhiteBalanceFilter { val value: Any? }
interface SepiaFilter { val value: Any? }
interface SharpenFilter { val value: Any? }
interface SketchFilter { val value: Any? }
interface SwirlFilter { val value: Any? }
interface VignetteFilter { val value: Any? }
