package icons;

public abstract class IconHolderUsdt {
    /**
     * Holds what kotlin.LazyKt.lazy returns for UsdtIcon, set once per load.
     */
    public static final kotlin.Lazy icon = kotlin.LazyKt.lazy(UsdtIcon.INSTANCE);
}
