package icons;

public abstract class IconHolderDots {
    /**
     * Holds what kotlin.LazyKt.lazy returns for DotsIcon, set once per load.
     */
    public static final kotlin.Lazy icon = kotlin.LazyKt.lazy(DotsIcon.INSTANCE);
}
