/*
 * Holds one static icon value, built by p2.k.Z0 from AnalyticsIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderAnalytics {
    public static final g3.m_2 icon = p2.k.Z0(AnalyticsIcon.INSTANCE);
}
