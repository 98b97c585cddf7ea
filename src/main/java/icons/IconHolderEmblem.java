/*
 * Holds one static icon value, built by p2.k.Z0 from EmblemIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderEmblem {
    public static final g3.m_2 icon = p2.k.Z0(EmblemIcon.INSTANCE);
}
