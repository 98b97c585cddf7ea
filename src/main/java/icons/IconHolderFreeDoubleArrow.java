/*
 * Holds one static icon value, built by p2.k.Z0 from FreeDoubleArrowIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderFreeDoubleArrow {
    public static final g3.m_2 icon = p2.k.Z0(FreeDoubleArrowIcon.INSTANCE);
}
