package icons;

public abstract class IconHolderJxl {
    /**
     * Holds what kotlin.LazyKt.lazy returns for JxlIcon, set once per load.
     */
    public static final kotlin.Lazy icon = kotlin.LazyKt.lazy(JxlIcon.INSTANCE);
}
