/*
 * Holds one static icon value, built by p2.k.Z0 from ResizeIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderResize {
    public static final g3.m_2 icon = p2.k.Z0(ResizeIcon.INSTANCE);
}
