/*
 * Immutable value holding a required ad id, four boolean flags and two long intervals.
 * InterstitialAdModelSerializer builds it from the decoded values and a bitmask of decoded
 * elements. The constructor checks bit 0 for adId and fills any other absent field with its
 * default: false for the flags and 30000 for both intervals. equals, hashCode and toString cover
 * all seven fields in declaration order.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class InterstitialAdModel{
    
    public final String adId;
    
    public final boolean isEnable;
    
    /**
     * Defaults to 30000 when absent from the input. InterstitialAdModelSerializer compares against
     * the same number when deciding whether to write it.
     */
    public final long mainFirstInterval;
    
    public final long mainCycleInterval;
    
    public final boolean isEnableMain;
    
    public final boolean isEnableTransition;
    
    public final boolean isEnableFunction;
    
    /**
     * Bit layout of seen: 1 adId, 2 isEnable, 4 mainFirstInterval, 8 mainCycleInterval, 16
     * isEnableMain, 32 isEnableTransition, 64 isEnableFunction. Raw parameters whose bit is unset
     * are ignored.
     */
    public InterstitialAdModel(
            int seen,
            String _adId,
            boolean _isEnable,
            long _mainFirstInterval,
            long _mainCycleInterval,
            boolean _isEnableMain,
            boolean _isEnableTransition,
            boolean _isEnableFunction
    ) {
        // adId is required, the other fields fall back to their defaults
        if (1 == (seen & 1)) {
            adId = _adId;
            if ((seen & 2) == 0) {
                isEnable = false;
            } else {
                isEnable = _isEnable;
            }
            // Example: seen 5 keeps _adId and _mainFirstInterval. It sets isEnable to false,
            // mainCycleInterval to 30000, and the three remaining flags to false.
            if ((seen & 4) == 0) {
                mainFirstInterval = 30000L;
            } else {
                mainFirstInterval = _mainFirstInterval;
            }
            if ((seen & 8) == 0) {
                mainCycleInterval = 30000L;
            } else {
                mainCycleInterval = _mainCycleInterval;
            }
            if ((seen & 16) == 0) {
                isEnableMain = false;
            } else {
                isEnableMain = _isEnableMain;
            }
            if ((seen & 32) == 0) {
                isEnableTransition = false;
            } else {
                isEnableTransition = _isEnableTransition;
            }
            if ((seen & 64) == 0) {
                isEnableFunction = false;
            } else {
                isEnableFunction = _isEnableFunction;
            }
            return;
        } else {
            // The required mask is 1, so only adId can be reported as missing. Example: seen 126
            // (every optional bit, no bit 0) throws here.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, InterstitialAdModelSerializer.descriptor);
            // Never reached, because the call above throws. It lets Java's definite-assignment
            // rules accept the final fields on this path.
            throw null;
        }
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InterstitialAdModel)) {
            return false;
        }
        InterstitialAdModel otherT = (InterstitialAdModel) other;
        if (!Intrinsics.areEqual(this.adId, otherT.adId)) {
            return false;
        }
        if (this.isEnable != otherT.isEnable) {
            return false;
        }
        // The intervals are compared by exact value, so a 30000 supplied in the input equals a
        // defaulted 30000.
        if (this.mainFirstInterval != otherT.mainFirstInterval) {
            return false;
        }
        if (this.mainCycleInterval != otherT.mainCycleInterval) {
            return false;
        }
        if (this.isEnableMain != otherT.isEnableMain) {
            return false;
        }
        if (this.isEnableTransition != otherT.isEnableTransition) {
            return false;
        }
        if (this.isEnableFunction != otherT.isEnableFunction) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int adIdHash = this.adId.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int isEnableHash = this.isEnable ? 1231 : 1237;
        long mainFirstInterval = this. mainFirstInterval ;
        // Folds the high and low halves together as Long.hashCode does. The default 30000 fits in
        // the low half, so it hashes to 30000.
        int mainFirstIntervalHash = (int) (mainFirstInterval ^ mainFirstInterval >>> 32);
        long mainCycleInterval = this. mainCycleInterval ;
        int mainCycleIntervalHash = (int) (mainCycleInterval ^ mainCycleInterval >>> 32);
        int isEnableMainHash = this.isEnableMain ? 1231 : 1237;
        int isEnableTransitionHash = this.isEnableTransition ? 1231 : 1237;
        int isEnableFunctionHash = this.isEnableFunction ? 1231 : 1237;
        // Combines the seven field hashes with the 31 multiplier in declaration order, so
        // reordering the terms changes the hash.
        return (((((adIdHash * 31 + isEnableHash) * 31 + mainFirstIntervalHash) * 31 + mainCycleIntervalHash) * 31 + isEnableMainHash) * 31 + isEnableTransitionHash) * 31 + isEnableFunctionHash;
    }

    
    @Override
    public String toString(
    ) {
        String adId = this. adId ;
        boolean isEnable = this. isEnable ;
        long mainFirstInterval = this. mainFirstInterval ;
        long mainCycleInterval = this. mainCycleInterval ;
        boolean isEnableMain = this. isEnableMain ;
        boolean isEnableTransition = this. isEnableTransition ;
        boolean isEnableFunction = this. isEnableFunction ;
        return ""+
                "InterstitialAdModel(adId=" +
                adId +
                ", " +
                "isEnable=" +
                isEnable +
                ", " +
                "mainFirstInterval=" +
                mainFirstInterval +
                ", " +
                "mainCycleInterval=" +
                mainCycleInterval +
                ", " +
                "isEnableMain=" +
                isEnableMain +
                ", " +
                "isEnableTransition=" +
                isEnableTransition +
                ", " +
                "isEnableFunction=" +
                isEnableFunction +
                ")"
                ;
    }
    
    public static final InterstitialAdModelCompanion Companion = new InterstitialAdModelCompanion(
    );

}
