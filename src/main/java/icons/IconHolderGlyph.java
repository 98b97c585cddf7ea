/*
 * Holds one static icon value, built by p2.k.Z0 from GlyphIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderGlyph {
    public static final g3.m_2 icon = p2.k.Z0(GlyphIcon.INSTANCE);
}
