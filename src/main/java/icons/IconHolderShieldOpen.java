/*
 * Holds one static icon value, built by p2.k.Z0 from ShieldOpenIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderShieldOpen {
    public static final g3.m_2 icon = p2.k.Z0(ShieldOpenIcon.INSTANCE);
}
