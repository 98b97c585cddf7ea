/*
 * Holds one banner ad setting: an id, a size string and an enable flag, built from a presence
 * bitmask by BannerAdModelSerializer. adId and size must both be present, and isEnable falls back
 * to false.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BannerAdModel {
    public static final BannerAdModelCompanion Companion = new BannerAdModelCompanion();

    public final String adId;
    public final String size;
    public final boolean isEnable;

    public BannerAdModel(int i, String str, String str2, boolean z) {
        // adId and size are required
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, BannerAdModelSerializer.descriptor);
            throw null;
        }
        this.adId = str;
        this.size = str2;
        if ((i & 4) == 0) {
            this.isEnable = false;
        } else {
            this.isEnable = z;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerAdModel)) {
            return false;
        }
        BannerAdModel bannerAdModel = (BannerAdModel) obj;
        return Intrinsics.areEqual(this.adId, bannerAdModel.adId) && Intrinsics.areEqual(this.size, bannerAdModel.size) && this.isEnable == bannerAdModel.isEnable;
    }

    @Override
    public final int hashCode() {
        // Combines adId, size and isEnable with the usual 31 multiplier; 1231 and 1237 are
        // Boolean.hashCode's values for true and false.
        return (((this.adId.hashCode() * 31) + this.size.hashCode()) * 31) + (this.isEnable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BannerAdModel(adId=" + this.adId + ", size=" + this.size + ", isEnable=" + this.isEnable + ')';
    }
}
