/*
 * Holds a JournalCache built from the given size, directory, file system and dispatcher, and keeps
 * its own reference to the file system.
 */
package cache;

public final class DiskCache implements Cache {
    public final JournalCache cache;
    public final n5.p_2 fileSystem;

    public DiskCache(final long n, final n5.a0_2 directory, final n5.w_2 fileSystem, final n4.c_2 dispatcher) {
        this.fileSystem = fileSystem;
        this.cache = new JournalCache(fileSystem, directory, dispatcher, n);
    }
}
