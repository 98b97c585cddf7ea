/*
 * Returns the shared SplashAdModelSerializer instance for SplashAdModel.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class SplashAdModelCompanion {
    
    public final KSerializer serializer() {
        return SplashAdModelSerializer.INSTANCE;
    }
    
}
