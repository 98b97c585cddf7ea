/*
 * Holds one static icon value, built by p2.k.Z0 from TonIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderTon {
    public static final g3.m_2 icon = p2.k.Z0(TonIcon.INSTANCE);
}
