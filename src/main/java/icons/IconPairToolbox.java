/*
 * Holds two static icon values, built by p2.k.Z0 from ToolboxIcon and ToolboxOutlineIcon.
 */
package icons;

public abstract class IconPairToolbox {
    public static final g3.m_2 toolbox = p2.k.Z0(ToolboxIcon.INSTANCE);
    public static final g3.m_2 toolboxOutline = p2.k.Z0(ToolboxOutlineIcon.INSTANCE);
}
