/*
 * Returns the one shared AdConfigModelSerializer, used for every AdConfigModel.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class AdConfigModelCompanion {
    public final KSerializer<AdConfigModel> serializer() {
        return AdConfigModelSerializer.INSTANCE;
    }
}
