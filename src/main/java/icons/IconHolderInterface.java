package icons;

public abstract class IconHolderInterface {
    /**
     * Holds what kotlin.LazyKt.lazy returns for InterfaceIcon, set once per load.
     */
    public static final kotlin.Lazy icon = kotlin.LazyKt.lazy(InterfaceIcon.INSTANCE);
}
