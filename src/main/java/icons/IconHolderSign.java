/*
 * Holds one static icon value, built by p2.k.Z0 from SignIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderSign {
    public static final g3.m_2 icon = p2.k.Z0(SignIcon.INSTANCE);
}
