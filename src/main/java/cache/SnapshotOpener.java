/*
 * Commits an editor as successful and then opens the committed key again as a snapshot handle.
 */
package cache;

public final class SnapshotOpener
{
    public final Editor editor;

     public SnapshotOpener(final Editor editor) {
        this.editor = editor;
    }

    public final SnapshotHandleImpl openSnapshot() {
        final Editor editor = this.editor;
        final JournalCache cache = editor.cache;
        synchronized (cache) {
            // commit and get run under the same lock, so the entry cannot change between them.
            // commit throws if the editor is already closed, and a key that yields no snapshot
            // gives null.
            editor.commit(true);
            final Snapshot value = cache.get(editor.entry.key);
            return (SnapshotHandleImpl)((value != null) ? new SnapshotHandleImpl(value) : null);
        }
    }
}
