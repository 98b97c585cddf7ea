/*
 * Holds one static icon value, built by p2.k.Z0 from FileSettingsIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderFileSettings {
    public static final g3.m_2 icon = p2.k.Z0(FileSettingsIcon.INSTANCE);
}
