package icons;

public abstract class IconHolderUsdt {
    /**
     * Holds what p2.k.Z0 returns for UsdtIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(UsdtIcon.INSTANCE);
}
