package icons;

public abstract class IconHolderJxl {
    /**
     * Holds what p2.k.Z0 returns for JxlIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(JxlIcon.INSTANCE);
}
