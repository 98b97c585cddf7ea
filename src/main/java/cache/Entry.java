/*
 * Holds the state of one cache key: two clean files, two matching .tmp dirty files, their lengths,
 * the current editor and a count of open snapshots. snapshot() returns a Snapshot only when the
 * entry is readable, has no editor and is not a zombie. It removes the entry when the file system
 * check on any clean file fails.
 */
package cache;

import java.io.IOException;
import java.util.ArrayList;

public final class Entry {

    public final JournalCache cache;
    public final String key;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public Editor currentEditor;
    public int lockingSourceCount;

    public boolean zombie;

    public Entry(final JournalCache cache, final String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // Example for key "abc": the clean files are abc.0 and abc.1 and the dirty files abc.0.tmp
        // and abc.1.tmp. setLength trims the name back to "abc." on each pass.
        final StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        final int length = sb.length();
        for (int i = 0; i < 2; ++i) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.e(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.e(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Snapshot snapshot() {
        if (!this.readable) {
            return null;
        }
        final JournalCache cache = this.cache;
        if (this.currentEditor == null && !this.zombie) {
            final ArrayList list = this.cleanFiles;
            for (int i = 0, size = list.size(); i < size; ++i) {
                if (!cache.fileSystem.g((n5.a0_2) list.get(i))) {
                    try {
                        // lets the checked IOException be caught
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failed removal is ignored; null is returned either way.
                        cache.removeEntry(this);
                    }
                    catch (IOException ex) {}
                    return null;
                }
            }
            // Each snapshot adds one to lockingSourceCount. Snapshot.close takes it away again,
            // and removes a zombie entry when the count reaches zero.
            ++this.lockingSourceCount;
            return new Snapshot(cache, this);
        }
        return null;
    }
}
