/*
 * Maps a loaded object and its Coil decode options to a cache key string.
 */
package app.cachekey;

import coil.request.Options;

public interface CacheKeyer {
    String key(Object obj, Options decodeOptions);
}
