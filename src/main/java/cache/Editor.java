/*
 * Tracks one write in progress to an Entry. newFile returns the entry's temporary file for an
 * index and marks that index as written, and commit ends the edit. Both lock the owning
 * JournalCache, and once commit has run, either call throws IllegalStateException.
 */
package cache;

public final class Editor {

    public final Entry entry;
    public final boolean[] written;
    public boolean closed;
    public final JournalCache cache;

    public Editor(final JournalCache cache, final Entry entry) {
        this.cache = cache;
        this.entry = entry;
        // Two slots, one for each of an Entry's two files.
        this.written = new boolean[2];
    }

    public final void commit(final boolean success) {
        final JournalCache cache = this.cache;
        synchronized (cache) {
            if (!this.closed) {
                if (p2.n_2.q0(entry.currentEditor, this)) {
                    JournalCache.completeEdit(cache, this, success);
                }
                // The editor is marked closed even when it did not complete the edit, so a second
                // commit throws.
                this.closed = true;
                return;
            }
            throw new IllegalStateException("editor is closed".toString());
        }
    }

    public final n5.a0_2 newFile(final int n) {
        final JournalCache cache = this.cache;
        synchronized (cache) {
            if (!this.closed) {
                // Set before the file is looked up; an index other than 0 or 1 throws here.
                this.written[n] = true;
                final n5.a0_2 file = (n5.a0_2) this.entry.dirtyFiles.get(n);
                final CacheFileSystem fileSystem = cache.fileSystem;
                if (!fileSystem.g(file)) {
                    e0.g_2.a(fileSystem.m(file));
                }
                return file;
            }
            throw new IllegalStateException("editor is closed".toString());
        }
    }
}
