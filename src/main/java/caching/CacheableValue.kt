// A filter with a single float value (app.cache2.BrightnessTransformation).
package caching

interface CacheableValue {
    val value: Any?
}
