/*
 * Holds one static icon value, built by p2.k.Z0 from CoolIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderCool {
    public static final g3.m_2 icon = p2.k.Z0(CoolIcon.INSTANCE);
}
