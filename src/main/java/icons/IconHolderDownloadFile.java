/*
 * Holds one static icon value, built by p2.k.Z0 from DownloadFileIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderDownloadFile {
    public static final g3.m_2 icon = p2.k.Z0(DownloadFileIcon.INSTANCE);
}
