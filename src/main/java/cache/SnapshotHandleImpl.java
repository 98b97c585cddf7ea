/*
 * Exposes a Snapshot as a SnapshotHandle; closing the handle closes the snapshot, which ignores
 * repeated closes.
 */
package cache;

public final class SnapshotHandleImpl implements SnapshotHandle {

    public final Snapshot snapshot;

    public SnapshotHandleImpl(final Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() {
        this.snapshot.close();
    }
}
