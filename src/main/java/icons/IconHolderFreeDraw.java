package icons;

public abstract class IconHolderFreeDraw {
    /**
     * Holds what p2.k.Z0 returns for FreeDrawIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(FreeDrawIcon.INSTANCE);
}
