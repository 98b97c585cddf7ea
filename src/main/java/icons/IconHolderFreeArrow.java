/*
 * Holds one static icon value, built by p2.k.Z0 from FreeArrowIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderFreeArrow {
    public static final g3.m_2 icon = p2.k.Z0(FreeArrowIcon.INSTANCE);
}
