/*
 * Returns the shared InterstitialAdModelSerializer instance for InterstitialAdModel.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class InterstitialAdModelCompanion {
    
    public final KSerializer serializer() {
        return InterstitialAdModelSerializer.INSTANCE;
    }
}
