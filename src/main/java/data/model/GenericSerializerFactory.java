package data.model;

public final class GenericSerializerFactory {
    /**
     * Each call builds a new GenericModelSerializer around the element serializer it is given.
     */
    public final <T0> p4.b serializer(p4.b typeSerial0) {
        p2.n_2.E0(typeSerial0, "typeSerial0");
        return new GenericModelSerializer(typeSerial0);
    }
}
