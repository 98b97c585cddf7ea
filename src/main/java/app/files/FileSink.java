/*
 * Writes bytes from a segmented buffer into a shared file handle at a position this sink tracks,
 * advancing it after each write. Every file operation synchronizes on the handle, so sinks sharing
 * one file can interleave writes without moving each other's file pointer. Closing drops the
 * handle's open count, and the file itself closes only once the count reaches zero and the handle
 * is marked closed. Once closed, write and flush throw IllegalStateException.
 */
package app.files;

import app.ads.Intrinsics;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements Sink {
    public final RandomAccessHandle fileHandle;
    public long position;
    public boolean closed;

    public FileSink(RandomAccessHandle fileHandle, long pos) {
        Intrinsics.checkNotNullParameter(fileHandle, "fileHandle");
        this.fileHandle = fileHandle;
        this.position = pos;
    }

    @Override 
    public final void write(ButtonLabelContent source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            } else {
                RandomAccessHandle this_ = this.fileHandle;
                long startPosition = this.position;
                this_.getClass();
                // Checks byteCount against source.size before any bytes are consumed.
                Intrinsics.checkOffsetAndCount(source.size, 0L, byteCount);
                long endPosition = startPosition + byteCount;
                long m = startPosition;

                while(m < endPosition) {
                    ByteSegment head = source.head;
                    Intrinsics.checkNotNull(head);
                    // Each pass copies as much of the head segment as the remaining count allows;
                    // writing 10000 bytes from a segment with pos 0 and limit 8192 copies 8192,
                    // then 1808 from the next segment.
                    int copySize = (int)Math.min(endPosition - m, (long)(head.limit - head.pos));
                    byte[] data = head.data;
                    int offset = head.pos;
                    // The seek and the write share one monitor, so another user of the handle
                    // cannot move the file pointer between them.
                    synchronized(this_) {
                        Intrinsics.checkNotNullParameter(data, "array");
                        this_.file.seek(m);
                        this_.file.write(data, offset, copySize);
                    }

                    head.pos += copySize;
                    m += (long)copySize;
                    source.size -= (long)copySize;
                    // A drained segment is unlinked from the buffer and handed back for reuse.
                    if (head.pos == head.limit) {
                        source.head = head.pop();
                        SegmentRecycler.recycle(head);
                    }
                }

                this.position += byteCount;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final void flush() {
        try {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            } else {
                RandomAccessHandle this_ = this.fileHandle;
                synchronized(this_) {
                    // Forces buffered writes out to the storage device, not just to the OS.
                    this_.file.getFD().sync();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override 
    public final IoTimeout timeout() {
        return IoTimeout.DEFAULT;
    }

    @Override 
    public final void close() {
        try {
            if (!this.closed) {
                this.closed = true;
                RandomAccessHandle this_ = this.fileHandle;
                ReentrantLock lock = this_.lock;
                lock.lock();

                try {
                    // The file stays open while other users of the handle still hold it.
                    if (--this_.openCount != 0) {
                        return;
                    }

                    if (!this_.closed) {
                        return;
                    }
                } finally {
                   lock.unlock();
                }

                // Runs only for the last user of an already-closed handle.
                synchronized(this_) {
                   this_.file.close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so any Throwable passes through; returning
        // RuntimeException lets callers write a throw statement.
        throw (T) thrown;
    }
}
