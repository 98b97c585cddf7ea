/*
 * Holds one static icon value, built by p2.k.Z0 from LassoIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderLasso {
    public static final g3.m_2 icon = p2.k.Z0(LassoIcon.INSTANCE);
}
