/*
 * A read handle on an Entry that holds one count in the entry's lockingSourceCount. Closing
 * releases that count. The close that brings a zombie entry's count to zero removes the entry from
 * the cache.
 */
package cache;

import java.io.Closeable;

public final class Snapshot implements Closeable {

    public final Entry entry;
    public final JournalCache cache;
    public boolean closed;

    public Snapshot(final JournalCache cache, final Entry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() {
        // The closed flag turns repeated close calls into no-ops, so the count drops only once.
        if (!closed) {
            closed = true;
            final JournalCache cache = this.cache;
            synchronized (cache) {
                // Runs under the cache lock, the same lock that guards the entry's other state, so
                // the decrement and the removal check happen together.
                if (--this.entry.lockingSourceCount == 0 &&
                        this.entry.zombie) {
                    // unused static read kept from the original code
                    final c4.i taskRunner = JournalCache.taskRunner;
                    this.cache.removeEntry(this.entry);
                }
            }
        }
    }
}
