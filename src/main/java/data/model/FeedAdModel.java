/*
 * Immutable value holding an ad id and an enabled flag. FeedAdModelSerializer builds it from the
 * decoded values plus a bitmask recording which elements appeared. Equality, hash and string form
 * cover both fields.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class FeedAdModel {
    
    public final String adId;
    
    public final boolean isEnable;
    
    /**
     * seen carries one bit per decoded element: bit 0 for adId, bit 1 for isEnable. Example: seen
     * 1 keeps adId and sets isEnable to false, even if _isEnable was passed as true.
     */
    public FeedAdModel(
            int seen,
            String _adId,
            boolean _isEnable
    ) {
        // adId is required, isEnable falls back to false
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    1,
                    FeedAdModelSerializer.descriptor);
            // Never reached, because the call above throws. It lets Java's definite-assignment
            // rules accept the final fields on this path.
            throw null;
        } else {
            adId = _adId;
            if ((seen & 2) == 0) {
                isEnable = false;
            } else {
                isEnable = _isEnable;
            }
        }
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedAdModel)) {
            return false;
        }
        FeedAdModel otherT = (FeedAdModel) other;
        if (!Intrinsics.areEqual(this.adId, otherT.adId)) {
            return false;
        }
        if (this.isEnable != otherT.isEnable) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int adIdHash = this.adId.hashCode();
        int isEnableHash = this.isEnable ? 1231 : 1237;
        return adIdHash * 31 + isEnableHash;
    }

    
    @Override
    public String toString(
    ) {
        String adId = this.adId;
        boolean isEnable = this. isEnable ;
        return ""+
                "FeedAdModel(adId=" +
                adId +
                ", " +
                "isEnable=" +
                isEnable +
                ")"
                ;
    }
    
    public static final FeedAdModelCompanion Companion = new FeedAdModelCompanion();
}
