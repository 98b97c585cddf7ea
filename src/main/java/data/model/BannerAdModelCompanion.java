package data.model;

public final class BannerAdModelCompanion {
    public final p4.b serializer() {
        // Returns the same shared INSTANCE on every call.
        return BannerAdModelSerializer.INSTANCE;
    }
}
