package data.model;

public final class AdConfigModelCompanion {
    /**
     * Returns the same shared INSTANCE on every call.
     */
    public final p4.b serializer() {
        return AdConfigModelSerializer.INSTANCE;
    }
}
