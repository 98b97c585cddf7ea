/*
 * Holds one static icon value, built by p2.k.Z0 from TelegramIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderTelegram {
    public static final g3.m_2 icon = p2.k.Z0(TelegramIcon.INSTANCE);
}
