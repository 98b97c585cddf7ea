package icons;

public abstract class IconHolderDots {
    /**
     * Holds what p2.k.Z0 returns for DotsIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(DotsIcon.INSTANCE);
}
