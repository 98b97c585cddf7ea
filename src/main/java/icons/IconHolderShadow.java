package icons;

public abstract class IconHolderShadow {
    /**
     * Holds what kotlin.LazyKt.lazy returns for ShadowIcon, set once per load.
     */
    public static final kotlin.Lazy icon = kotlin.LazyKt.lazy(ShadowIcon.INSTANCE);
}
