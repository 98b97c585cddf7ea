package icons;

public abstract class IconHolderShadow {
    /**
     * Holds what p2.k.Z0 returns for ShadowIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(ShadowIcon.INSTANCE);
}
