/*
 * Holds one static icon value, built by p2.k.Z0 from GooglePlayIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderGooglePlay {
    public static final g3.m_2 icon = p2.k.Z0(GooglePlayIcon.INSTANCE);
}
