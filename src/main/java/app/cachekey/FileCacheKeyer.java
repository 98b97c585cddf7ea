/*
 * Keys a File by its path, with its last-modified time appended when includeTimestamp is set.
 */
package app.cachekey;

import java.io.File;

import coil.request.Options;

public final class FileCacheKeyer implements CacheKeyer {
    public final boolean includeTimestamp;

    public FileCacheKeyer(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String key(Object obj, Options decodeOptions) {
        // Anything other than a File throws ClassCastException.
        File file = (File) obj;
        String path = file.getPath();
        if (this.includeTimestamp) {
            // For example, "/a/b.png" modified at 1700 becomes "/a/b.png:1700".
            return path + ":" + file.lastModified();
        }
        return path;
    }
}
