/*
 * Holds one static icon value, built by p2.k.Z0 from SymbolIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderSymbol {
    public static final g3.m_2 icon = p2.k.Z0(SymbolIcon.INSTANCE);
}
