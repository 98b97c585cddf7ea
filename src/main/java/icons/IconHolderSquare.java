package icons;

public abstract class IconHolderSquare {
    /**
     * Holds what p2.k.Z0 returns for SquareIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(SquareIcon.INSTANCE);
}
