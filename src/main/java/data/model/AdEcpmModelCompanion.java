/*
 * Returns the shared AdEcpmModelSerializer, which is paired with this companion.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class AdEcpmModelCompanion {
    public final KSerializer serializer() {
        return AdEcpmModelSerializer.INSTANCE;
    }
}
