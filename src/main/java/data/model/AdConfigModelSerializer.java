/*
 * Converts AdConfigModel to and from any kotlinx.serialization format through a seven-element
 * descriptor built once at class load. serialize skips each element that still holds its default
 * unless the encoder asks for defaults. deserialize records which elements arrived in a bitmask,
 * and AdConfigModel's constructor uses that mask to pick either the read values or the defaults.
 * Both sides must keep element indices 0 to 6 in step with the descriptor,
 * AdConfigModel.childSerializers and that constructor's mask bits.
 */
package data.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AdConfigModelSerializer implements GeneratedSerializer {
    /**
     * This single shared instance is created in the static block before the descriptor, because
     * the descriptor takes it as its serializer.
     */
    public static final AdConfigModelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AdConfigModelSerializer adConfigModelSerializer = new AdConfigModelSerializer();
        INSTANCE = adConfigModelSerializer;
        // The 7 is the element count and must match the addElement calls below; the string is the
        // serial name stored in the descriptor.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdConfigModel", adConfigModelSerializer, 7);
        // The true flag marks each element as optional, so decoding accepts data without it and
        // the constructor supplies the default.
        descriptorBuilder.addElement("isEnable", true);
        descriptorBuilder.addElement("csjAppId", true);
        descriptorBuilder.addElement("useMediation", true);
        descriptorBuilder.addElement("splashAd", true);
        descriptorBuilder.addElement("interstitialAd", true);
        descriptorBuilder.addElement("bannerAd", true);
        descriptorBuilder.addElement("feedAd", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AdConfigModel adConfigModel = (AdConfigModel) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(adConfigModel, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        // Every element write below goes through this composite encoder, and the structure is
        // closed by endStructure at the end.
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        AdConfigModelCompanion companion = AdConfigModel.Companion;
        // Each field is written only when shouldEncodeElementDefault reports true or when its value
        // differs from the constructor default: false for isEnable and null for the object fields.
        boolean encodeIsEnable = composite.shouldEncodeElementDefault(descriptor2, 0);
        boolean isEnable = adConfigModel.isEnable;
        if (encodeIsEnable || isEnable) {
            composite.encodeBooleanElement(descriptor2, 0, isEnable);
        }
        boolean encodeCsjAppId = composite.shouldEncodeElementDefault(descriptor2, 1);
        String csjAppId = adConfigModel.csjAppId;
        if (encodeCsjAppId || csjAppId != null) {
            composite.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, csjAppId);
        }
        boolean encodeUseMediation = composite.shouldEncodeElementDefault(descriptor2, 2);
        boolean useMediation = adConfigModel.useMediation;
        // useMediation defaults to true, so by value alone only false is written. A true value is
        // left out unless shouldEncodeElementDefault reports true.
        if (encodeUseMediation || !useMediation) {
            composite.encodeBooleanElement(descriptor2, 2, useMediation);
        }
        boolean encodeSplashAd = composite.shouldEncodeElementDefault(descriptor2, 3);
        SplashAdModel splashAd = adConfigModel.splashAd;
        if (encodeSplashAd || splashAd != null) {
            composite.encodeNullableSerializableElement(descriptor2, 3, SplashAdModelSerializer.INSTANCE, splashAd);
        }
        boolean encodeInterstitialAd = composite.shouldEncodeElementDefault(descriptor2, 4);
        InterstitialAdModel interstitialAd = adConfigModel.interstitialAd;
        if (encodeInterstitialAd || interstitialAd != null) {
            composite.encodeNullableSerializableElement(descriptor2, 4, InterstitialAdModelSerializer.INSTANCE, interstitialAd);
        }
        boolean encodeBannerAd = composite.shouldEncodeElementDefault(descriptor2, 5);
        List bannerAd = adConfigModel.bannerAd;
        if (encodeBannerAd || bannerAd != null) {
            // bannerAd uses the prebuilt list serializer at index 5 rather than building one on
            // each call.
            composite.encodeNullableSerializableElement(descriptor2, 5, AdConfigModel.childSerializers[5], bannerAd);
        }
        boolean encodeFeedAd = composite.shouldEncodeElementDefault(descriptor2, 6);
        FeedAdModel feedAd = adConfigModel.feedAd;
        if (encodeFeedAd || feedAd != null) {
            composite.encodeNullableSerializableElement(descriptor2, 6, FeedAdModelSerializer.INSTANCE, feedAd);
        }
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // AdConfigModel has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = AdConfigModel.childSerializers;
        // Reports the element serializers in index order. Each string or object element is wrapped
        // as nullable because those fields may be null, while the two booleans use the plain
        // BooleanSerializer.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(SplashAdModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(InterstitialAdModelSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[5]), BuiltinSerializersKt.getNullable(FeedAdModelSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        KSerializer[] serializers = AdConfigModel.childSerializers;
        // The return value is not used, so fields are always read one at a time through
        // decodeElementIndex, in whatever order the input gives them.
        composite.decodeSequentially();
        String csjAppId = null;
        SplashAdModel splashAdModel = null;
        InterstitialAdModel interstitialAdModel = null;
        List list = null;
        FeedAdModel feedAdModel = null;
        // mask collects one bit per element seen, 1 << index, for the constructor.
        int mask = 0;
        boolean isEnable = false;
        // This false start never reaches the model when the element is absent, because bit 4 stays
        // clear and the constructor substitutes true. For input holding only isEnable = true, mask
        // is 1, which gives isEnable true, useMediation true and every other field null.
        boolean useMediation = false;
        boolean reading = true;
        while (reading) {
            // -1 means the decoder has no more elements; any other value is an index into the
            // descriptor.
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated boolean element simply overwrites the earlier value, and its mask
                    // bit is already set.
                    isEnable = composite.decodeBooleanElement(descriptor2, 0);
                    mask |= 1;
                    break;
                case 1:
                    // The current value is passed back in, so a repeated element is decoded with
                    // the earlier result available to the element serializer.
                    csjAppId = (String) composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, csjAppId);
                    mask |= 2;
                    break;
                case 2:
                    useMediation = composite.decodeBooleanElement(descriptor2, 2);
                    mask |= 4;
                    break;
                case 3:
                    splashAdModel = (SplashAdModel) composite.decodeNullableSerializableElement(descriptor2, 3, SplashAdModelSerializer.INSTANCE, splashAdModel);
                    mask |= 8;
                    break;
                case 4:
                    interstitialAdModel = (InterstitialAdModel) composite.decodeNullableSerializableElement(descriptor2, 4, InterstitialAdModelSerializer.INSTANCE, interstitialAdModel);
                    mask |= 16;
                    break;
                case 5:
                    list = (List) composite.decodeNullableSerializableElement(descriptor2, 5, serializers[5], list);
                    mask |= 32;
                    break;
                case 6:
                    feedAdModel = (FeedAdModel) composite.decodeNullableSerializableElement(descriptor2, 6, FeedAdModelSerializer.INSTANCE, feedAdModel);
                    mask |= 64;
                    break;
                default:
                    // Any index other than -1 through 6 means the decoder reported an element this
                    // descriptor does not define, and decoding stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor2);
        // The mask decides which of these locals the constructor keeps and which fields get
        // defaults.
        return new AdConfigModel(mask, isEnable, csjAppId, useMediation, splashAdModel, interstitialAdModel, list, feedAdModel);
    }
}
