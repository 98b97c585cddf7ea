/*
 * Holds one static icon value, built by p2.k.Z0 from BitcoinIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderBitcoin {
    public static final g3.m_2 icon = p2.k.Z0(BitcoinIcon.INSTANCE);
}
