package icons;

public abstract class IconHolderLaser {
    /**
     * Holds what p2.k.Z0 returns for LaserIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(LaserIcon.INSTANCE);
}
