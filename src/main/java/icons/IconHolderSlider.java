/*
 * Holds one static icon value, built by p2.k.Z0 from SliderIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderSlider {
    public static final g3.m_2 icon = p2.k.Z0(SliderIcon.INSTANCE);
}
