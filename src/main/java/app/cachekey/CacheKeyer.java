package app.cachekey;

import z.m_2;

/**
 * Maps a data object to its cache key; implementations cast obj to their own type.
 */
public interface CacheKeyer {
    String key(Object obj, m_2 decodeOptions);
}
