package data.model;

import java.util.List;

import s4.b0_2;
import s4.j1_2;
import s4.w0_2;
import s4.y0_2;

/**
 * Serializer for AdConfigModel. Element indices 0 to 6 must agree with the descriptor order, the
 * constructor's mask bits and childSerializers.
 */
public final class AdConfigModelSerializer implements b0_2 {
    public static final AdConfigModelSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        AdConfigModelSerializer adConfigModelSerializer = new AdConfigModelSerializer();
        INSTANCE = adConfigModelSerializer;
        // Seven elements, each marked true so that it may be missing from the input. The serial
        // name identifies this format, so renaming it breaks existing data.
        y0_2 descriptorBuilder = new y0_2("com.thsseek.shared.data.model.AdConfigModel", adConfigModelSerializer, 7);
        descriptorBuilder.j("isEnable", true);
        descriptorBuilder.j("csjAppId", true);
        descriptorBuilder.j("useMediation", true);
        descriptorBuilder.j("splashAd", true);
        descriptorBuilder.j("interstitialAd", true);
        descriptorBuilder.j("bannerAd", true);
        descriptorBuilder.j("feedAd", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final q4.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(r4.d_2 encoder, Object obj) {
        AdConfigModel adConfigModel = (AdConfigModel) obj;
        p2.n_2.E0(encoder, "encoder");
        p2.n_2.E0(adConfigModel, "value");
        y0_2 descriptor2 = descriptor;
        r4.b composite = encoder.a(descriptor2);
        AdConfigModelCompanion companion = AdConfigModel.Companion;
        // Each field is written only when l reports true or when its value differs from the
        // constructor default: false for isEnable and null for the object fields.
        boolean encodeIsEnable = composite.l(descriptor2);
        boolean isEnable = adConfigModel.isEnable;
        if (encodeIsEnable || isEnable) {
            ((p2.k) composite).B0(descriptor2, 0, isEnable);
        }
        boolean encodeCsjAppId = composite.l(descriptor2);
        String csjAppId = adConfigModel.csjAppId;
        if (encodeCsjAppId || csjAppId != null) {
            composite.n(descriptor2, 1, j1_2.a, csjAppId);
        }
        boolean encodeUseMediation = composite.l(descriptor2);
        boolean useMediation = adConfigModel.useMediation;
        // useMediation defaults to true, so by value alone only false is written. A true value is
        // left out unless l reports true.
        if (encodeUseMediation || !useMediation) {
            ((p2.k) composite).B0(descriptor2, 2, useMediation);
        }
        boolean encodeSplashAd = composite.l(descriptor2);
        SplashAdModel splashAd = adConfigModel.splashAd;
        if (encodeSplashAd || splashAd != null) {
            composite.n(descriptor2, 3, SplashAdModelSerializer.INSTANCE, splashAd);
        }
        boolean encodeInterstitialAd = composite.l(descriptor2);
        InterstitialAdModel interstitialAd = adConfigModel.interstitialAd;
        if (encodeInterstitialAd || interstitialAd != null) {
            composite.n(descriptor2, 4, InterstitialAdModelSerializer.INSTANCE, interstitialAd);
        }
        boolean encodeBannerAd = composite.l(descriptor2);
        List bannerAd = adConfigModel.bannerAd;
        if (encodeBannerAd || bannerAd != null) {
            composite.n(descriptor2, 5, AdConfigModel.childSerializers[5], bannerAd);
        }
        boolean encodeFeedAd = composite.l(descriptor2);
        FeedAdModel feedAd = adConfigModel.feedAd;
        if (encodeFeedAd || feedAd != null) {
            composite.n(descriptor2, 6, FeedAdModelSerializer.INSTANCE, feedAd);
        }
        composite.c(descriptor2);
    }

    @Override
    public final p4.b[] c() {
        return w0_2.b;
    }

    @Override
    public final p4.b[] d() {
        // One serializer per index from 0 to 6, in descriptor order. Index 5 takes the list
        // serializer from childSerializers.
        p4.b[] serializers = AdConfigModel.childSerializers;
        return new p4.b[]{s4.g_2.a, l4.c_2.E(j1_2.a), s4.g_2.a, l4.c_2.E(SplashAdModelSerializer.INSTANCE), l4.c_2.E(InterstitialAdModelSerializer.INSTANCE), l4.c_2.E(serializers[5]), l4.c_2.E(FeedAdModelSerializer.INSTANCE)};
    }

    /**
     * Elements can arrive in any order. Reading stops when the index is -1, and the value from the
     * last read is kept.
     */
    @Override
    public final Object e(r4.c_2 decoder) {
        p2.n_2.E0(decoder, "decoder");
        y0_2 descriptor2 = descriptor;
        r4.a_2 composite = decoder.a(descriptor2);
        p4.b[] serializers = AdConfigModel.childSerializers;
        composite.w();
        String csjAppId = null;
        SplashAdModel splashAdModel = null;
        InterstitialAdModel interstitialAdModel = null;
        List list = null;
        FeedAdModel feedAdModel = null;
        // Bit n is set when index n has been read. Reading only isEnable and feedAd gives 1 | 64 =
        // 65, and the constructor supplies defaults for the other fields.
        int mask = 0;
        boolean isEnable = false;
        boolean useMediation = false;
        boolean reading = true;
        while (reading) {
            int index = composite.n(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    isEnable = composite.D(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    csjAppId = (String) composite.j(descriptor2, 1, j1_2.a, csjAppId);
                    mask |= 2;
                    break;
                case 2:
                    useMediation = composite.D(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    splashAdModel = (SplashAdModel) composite.j(descriptor2, 3, SplashAdModelSerializer.INSTANCE, splashAdModel);
                    mask |= 8;
                    break;
                case 4:
                    interstitialAdModel = (InterstitialAdModel) composite.j(descriptor2, 4, InterstitialAdModelSerializer.INSTANCE, interstitialAdModel);
                    mask |= 16;
                    break;
                case 5:
                    list = (List) composite.j(descriptor2, 5, serializers[5], list);
                    mask |= 32;
                    break;
                case 6:
                    feedAdModel = (FeedAdModel) composite.j(descriptor2, 6, FeedAdModelSerializer.INSTANCE, feedAdModel);
                    mask |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 aborts decoding.
                    throw new p4.j_2(index);
            }
        }
        composite.c(descriptor2);
        return new AdConfigModel(mask, isEnable, csjAppId, useMediation, splashAdModel, interstitialAdModel, list, feedAdModel);
    }
}
