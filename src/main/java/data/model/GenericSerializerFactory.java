/*
 * Builds a new GenericModelSerializer around the given type-argument serializer on each call,
 * after a non-null check on that argument.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class GenericSerializerFactory {
    public final <T0> KSerializer serializer(KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new GenericModelSerializer(typeSerial0);
    }
}
