/*
 * Closeable marker type for snapshot handles; SnapshotHandleImpl implements it.
 */
package cache;

import java.io.Closeable;

public interface SnapshotHandle extends Closeable {
}
