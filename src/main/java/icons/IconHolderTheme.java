/*
 * Holds one static icon value, built by p2.k.Z0 from ThemeIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderTheme {
    public static final g3.m_2 icon = p2.k.Z0(ThemeIcon.INSTANCE);
}
