/*
 * Holds one static icon value, built by p2.k.Z0 from CubeIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderCube {
    public static final g3.m_2 icon = p2.k.Z0(CubeIcon.INSTANCE);
}
