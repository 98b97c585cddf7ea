/*
 * Holds one static icon value, built by p2.k.Z0 from BetaIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderBeta {
    public static final g3.m_2 icon = p2.k.Z0(BetaIcon.INSTANCE);
}
