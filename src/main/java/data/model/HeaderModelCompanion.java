/*
 * Returns the single HeaderModelSerializer instance, typed for HeaderModel.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class HeaderModelCompanion {
    
    public final KSerializer<HeaderModel> serializer() {
        return HeaderModelSerializer.INSTANCE;
    }
    
}
