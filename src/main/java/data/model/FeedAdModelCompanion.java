/*
 * Hands out the shared FeedAdModelSerializer instance for FeedAdModel.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class FeedAdModelCompanion {
    
    public final KSerializer serializer() {
        return FeedAdModelSerializer.INSTANCE;
    }
    
}
