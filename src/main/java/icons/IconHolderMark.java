/*
 * Holds one static icon value, built by p2.k.Z0 from MarkIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderMark {
    public static final g3.m_2 icon = p2.k.Z0(MarkIcon.INSTANCE);
}
