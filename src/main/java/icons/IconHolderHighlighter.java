package icons;

public abstract class IconHolderHighlighter {
    /**
     * Holds what p2.k.Z0 returns for HighlighterIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(HighlighterIcon.INSTANCE);
}
