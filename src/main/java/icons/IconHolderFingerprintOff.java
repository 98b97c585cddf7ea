/*
 * Holds one static icon value, built by p2.k.Z0 from FingerprintOffIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderFingerprintOff {
    public static final g3.m_2 icon = p2.k.Z0(FingerprintOffIcon.INSTANCE);
}
