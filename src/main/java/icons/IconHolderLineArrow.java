package icons;

public abstract class IconHolderLineArrow {
    /**
     * Holds what p2.k.Z0 returns for LineArrowIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(LineArrowIcon.INSTANCE);
}
