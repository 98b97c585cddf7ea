package icons;

public abstract class IconHolderNumeric {
    /**
     * Holds what p2.k.Z0 returns for NumericIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(NumericIcon.INSTANCE);
}
