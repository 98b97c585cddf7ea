/*
 * Returns the shared BannerAdModelSerializer for BannerAdModel.
 */
package data.model;

import kotlinx.serialization.KSerializer;

public final class BannerAdModelCompanion {
    public final KSerializer serializer() {
        return BannerAdModelSerializer.INSTANCE;
    }
}
