package icons;

public abstract class IconHolderInterface {
    /**
     * Holds what p2.k.Z0 returns for InterfaceIcon, set once per load.
     */
    public static final g3.m_2 icon = p2.k.Z0(InterfaceIcon.INSTANCE);
}
