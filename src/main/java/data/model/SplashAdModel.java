/*
 * Immutable value holding an ad id, two nullable strings doudiAdn and doudiCodeId, and an enabled
 * flag. SplashAdModelSerializer builds it from the decoded values and a bitmask of which elements
 * appeared. The first three elements must all be present, though the two nullable ones may be
 * present as null; isEnable defaults to false.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SplashAdModel {
    
    public final String adId;
    
    public final String doudiAdn;
    
    public final String doudiCodeId;
    
    public final boolean isEnable;
    
    /**
     * The required mask 7 covers bits 0 to 2 (adId, doudiAdn, doudiCodeId), and value 8 is
     * isEnable. Example: seen 11 lacks bit 2, so 11 & 7 = 3 and doudiCodeId is reported missing.
     */
    public SplashAdModel(
            int seen,
            String _adId,
            String _doudiAdn,
            String _doudiCodeId,
            boolean _isEnable
    ) {
        // the first three elements are required, isEnable falls back to false
        if ((7 == (seen & 7))) {
            adId = _adId;
            doudiAdn = _doudiAdn;
            doudiCodeId = _doudiCodeId;
            // Present-but-false and absent both give false, so the two cases cannot be told apart
            // afterwards.
            if ((seen & 8) == 0) {
                isEnable = false;
            } else {
                isEnable = _isEnable;
            }
        } else {
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    7,
                    SplashAdModelSerializer.descriptor);
            // Unreachable after the throwing call. It lets Java accept the final fields as
            // assigned on every path that completes.
            throw null;
        }
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplashAdModel)) {
            return false;
        }
        SplashAdModel otherSplashAdModel = (SplashAdModel) other;
        if (!Intrinsics.areEqual(this.adId, otherSplashAdModel.adId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doudiAdn, otherSplashAdModel.doudiAdn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doudiCodeId, otherSplashAdModel.doudiCodeId)) {
            return false;
        }
        if (this.isEnable != otherSplashAdModel.isEnable) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int adIdHash = this.adId.hashCode();
        // The two nullable strings hash to 0 when null, while adId is hashed directly.
        int doudiAdnHash = this.doudiAdn == null ? 0 : this.doudiAdn.hashCode();
        int doudiCodeIdHash = this.doudiCodeId == null ? 0 : this.doudiCodeId.hashCode();
        int isEnableHash = this.isEnable ? 1231 : 1237;
        return ((adIdHash * 31 + doudiAdnHash) * 31 + doudiCodeIdHash) * 31 + isEnableHash;
    }
    
    @Override
    public String toString() {
        String adId = this.adId;
        String doudiAdn = this.doudiAdn;
        String doudiCodeId = this.doudiCodeId;
        boolean isEnable = this.isEnable;
        StringBuilder sb = new StringBuilder();
        sb.append("SplashAdModel(adId=");
        sb.append(adId);
        sb.append(", ");
        sb.append("doudiAdn=");
        sb.append(doudiAdn);
        sb.append(", ");
        sb.append("doudiCodeId=");
        sb.append(doudiCodeId);
        sb.append(", ");
        sb.append("isEnable=");
        sb.append(isEnable);
        sb.append(")");
        return sb.toString();
    }
    
    public static final SplashAdModelCompanion Companion = new SplashAdModelCompanion();
}
