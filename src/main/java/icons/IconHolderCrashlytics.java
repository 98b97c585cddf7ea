/*
 * Holds one static icon value, built by p2.k.Z0 from CrashlyticsIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderCrashlytics {
    public static final g3.m_2 icon = p2.k.Z0(CrashlyticsIcon.INSTANCE);
}
