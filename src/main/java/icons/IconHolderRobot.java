/*
 * Holds one static icon value, built by p2.k.Z0 from RobotIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderRobot {
    public static final g3.m_2 icon = p2.k.Z0(RobotIcon.INSTANCE);
}
