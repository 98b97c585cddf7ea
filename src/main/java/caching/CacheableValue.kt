// A filter with a single float value (app.cache2.FloatContextCacheKey).
package caching

interface CacheableValue {
    val value: Any?
}
