/*
 * Holds one static icon value, built by p2.k.Z0 from ShieldKeyIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderShieldKey {
    public static final g3.m_2 icon = p2.k.Z0(ShieldKeyIcon.INSTANCE);
}
