package icons;

public abstract class IconHolderPrefix {
    /**
     * Holds what p2.k.Z0 returns for PrefixIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(PrefixIcon.INSTANCE);
}
