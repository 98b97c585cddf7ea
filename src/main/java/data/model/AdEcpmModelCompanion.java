package data.model;

public final class AdEcpmModelCompanion {
    /**
     * Returns the same shared INSTANCE on every call.
     */
    public final p4.b serializer() {
        return AdEcpmModelSerializer.INSTANCE;
    }
}
