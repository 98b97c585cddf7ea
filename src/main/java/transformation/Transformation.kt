// An image filter step: what it does to an image, and the key the memory cache keeps its result under.
package transformation

import coil.size.Size

interface Transformation<T> {
    val cacheKey: String

    suspend fun transform(input: T, size: Size): T
}
