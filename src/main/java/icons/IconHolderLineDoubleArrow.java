/*
 * Holds one static icon value, built by p2.k.Z0 from LineDoubleArrowIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderLineDoubleArrow {
    public static final g3.m_2 icon = p2.k.Z0(LineDoubleArrowIcon.INSTANCE);
}
