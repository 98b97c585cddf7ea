/*
 * Carries an ad configuration that is read from or written as serialized data: an enable flag, an
 * app id, a mediation flag, and splash, interstitial, banner-list and feed settings. The
 * constructor takes a bitmask of which elements were present, as filled in by
 * AdConfigModelSerializer.deserialize, and gives absent ones their defaults. Equality, hashing and
 * the string form cover all seven fields, so two configs decoded from the same data compare equal.
 */
package data.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class AdConfigModel {
    /**
     * serializer() is reached through this static Companion and returns the shared
     * AdConfigModelSerializer.
     */
    public static final AdConfigModelCompanion Companion = new AdConfigModelCompanion();

    /**
     * Has one slot per serial element index. Only index 5, the bannerAd list, needs a prebuilt
     * serializer, a list of BannerAdModel items, and the serializer reads it from here; the null
     * slots' serializers are used directly.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, BuiltinSerializersKt.ListSerializer(BannerAdModelSerializer.INSTANCE), null};
    public final boolean isEnable;
    public final String csjAppId;
    public final boolean useMediation;
    public final SplashAdModel splashAd;
    public final InterstitialAdModel interstitialAd;
    public final List bannerAd;
    public final FeedAdModel feedAd;

    /**
     * Bit k of i, counted from 0 in element order, says element k was present, and a clear bit
     * gives that field its default instead of the argument. For i = 5 (bits 0 and 2), isEnable = z
     * and useMediation = z2, while the five other fields are null.
     */
    public AdConfigModel(int i, boolean z, String str, boolean z2, SplashAdModel splashAdModel, InterstitialAdModel interstitialAdModel, List list, FeedAdModel feedAdModel) {
        this.isEnable = (i & 1) == 0 ? false : z;
        if ((i & 2) == 0) {
            this.csjAppId = null;
        } else {
            this.csjAppId = str;
        }
        if ((i & 4) == 0) {
            // An absent useMediation becomes true, the only default that is neither false nor
            // null.
            this.useMediation = true;
        } else {
            this.useMediation = z2;
        }
        if ((i & 8) == 0) {
            this.splashAd = null;
        } else {
            this.splashAd = splashAdModel;
        }
        if ((i & 16) == 0) {
            this.interstitialAd = null;
        } else {
            this.interstitialAd = interstitialAdModel;
        }
        if ((i & 32) == 0) {
            this.bannerAd = null;
        } else {
            this.bannerAd = list;
        }
        if ((i & 64) == 0) {
            this.feedAd = null;
        } else {
            this.feedAd = feedAdModel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfigModel)) {
            return false;
        }
        AdConfigModel adConfigModel = (AdConfigModel) obj;
        return this.isEnable == adConfigModel.isEnable && Intrinsics.areEqual(this.csjAppId, adConfigModel.csjAppId) && this.useMediation == adConfigModel.useMediation && Intrinsics.areEqual(this.splashAd, adConfigModel.splashAd) && Intrinsics.areEqual(this.interstitialAd, adConfigModel.interstitialAd) && Intrinsics.areEqual(this.bannerAd, adConfigModel.bannerAd) && Intrinsics.areEqual(this.feedAd, adConfigModel.feedAd);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
        // folded in with the usual multiply-by-31 step, and a null field adds 0.
        int iA = (this.isEnable ? 1231 : 1237) * 31;
        String str = this.csjAppId;
        int iB = ((iA + (str == null ? 0 : str.hashCode())) * 31 + (this.useMediation ? 1231 : 1237)) * 31;
        SplashAdModel splashAdModel = this.splashAd;
        int iHashCode = (iB + (splashAdModel == null ? 0 : splashAdModel.hashCode())) * 31;
        InterstitialAdModel interstitialAdModel = this.interstitialAd;
        int iHashCode2 = (iHashCode + (interstitialAdModel == null ? 0 : interstitialAdModel.hashCode())) * 31;
        List list = this.bannerAd;
        int iHashCode3 = (iHashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        FeedAdModel feedAdModel = this.feedAd;
        return iHashCode3 + (feedAdModel != null ? feedAdModel.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AdConfigModel(isEnable=" + this.isEnable + ", csjAppId=" + this.csjAppId + ", useMediation=" + this.useMediation + ", splashAd=" + this.splashAd + ", interstitialAd=" + this.interstitialAd + ", bannerAd=" + this.bannerAd + ", feedAd=" + this.feedAd + ')';
    }
}
