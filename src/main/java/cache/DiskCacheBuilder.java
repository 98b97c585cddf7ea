/*
 * Builds a DiskCache from mutable settings. A directory is required, and the size limit is taken
 * from a fraction of the volume that holds that directory.
 */
package cache;

import android.os.StatFs;

import java.io.File;

public final class DiskCacheBuilder {

    public n5.w_2 fileSystem;
    public n5.a0_2 directory;
    public long maximumSize;
    public long minimumSize;
    public double maxSizePercent;
    public n4.c_2 dispatcher;

    public final DiskCache build() {
        n5.a0_2 directory = this.directory;
        if (directory == null) {
            throw new IllegalStateException("directory == null".toString());
        }
        double d = this.maxSizePercent;
        long clamp = 0;
        // When maxSizePercent is zero or negative, the size stays 0.
        if (d > 0) {
            try {
                File file = directory.f();
                file.mkdir();
                String absolutePath = file.getAbsolutePath();
                StatFs statFs = new StatFs(absolutePath);
                // Example: 0.02 of a volume with 1,000,000 blocks of 4096 bytes gives 81,920,000
                // bytes, which goes to p2.k.j0 together with minimumSize and maximumSize.
                clamp = p2.k.j0(
                        (long) ((d * statFs.getBlockCountLong()) * statFs.getBlockSizeLong()),
                        this.minimumSize, this.maximumSize);
            } catch (Exception e) {
                // If creating the directory or querying StatFs throws, minimumSize is used.
                clamp = this.minimumSize;
            }
        }
        return new DiskCache(clamp, directory, this.fileSystem, this.dispatcher);
    }
}
