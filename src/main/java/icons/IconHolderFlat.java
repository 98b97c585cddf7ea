/*
 * Holds one static icon value, built by p2.k.Z0 from FlatIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderFlat {
    public static final g3.m_2 icon = p2.k.Z0(FlatIcon.INSTANCE);
}
