/*
 * Converts BannerAdModel to and from kotlinx.serialization formats using a three-element
 * descriptor. serialize always writes adId and size, and writes isEnable only when needed.
 * deserialize collects the elements in any order along with a presence mask. The check that
 * required fields are present is left to BannerAdModel's constructor.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

public final class BannerAdModelSerializer implements GeneratedSerializer {
    /**
     * This instance is created before the descriptor in the static block, because the descriptor
     * takes it as its serializer.
     */
    public static final BannerAdModelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BannerAdModelSerializer bannerAdModelSerializer = new BannerAdModelSerializer();
        INSTANCE = bannerAdModelSerializer;
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.BannerAdModel", bannerAdModelSerializer, 3);
        // false makes adId and size required in the descriptor; isEnable below passes true and is
        // optional.
        descriptorBuilder.addElement("adId", false);
        descriptorBuilder.addElement("size", false);
        descriptorBuilder.addElement("isEnable", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BannerAdModel bannerAdModel = (BannerAdModel) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bannerAdModel, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeStringElement(descriptor2, 0, bannerAdModel.adId);
        composite.encodeStringElement(descriptor2, 1, bannerAdModel.size);
        // adId and size are always written. isEnable is written only when shouldEncodeElementDefault reports true or the
        // value is true, since the constructor default is false.
        boolean encodeIsEnable = composite.shouldEncodeElementDefault(descriptor2, 2);
        boolean isEnable = bannerAdModel.isEnable;
        if (encodeIsEnable || isEnable) {
            composite.encodeBooleanElement(descriptor2, 2, isEnable);
        }
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // BannerAdModel has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lists the serializers in index order: two strings, then the boolean. None is wrapped as
        // nullable, so none of the three elements is read as null.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // The result is ignored, and elements come one at a time from decodeElementIndex in any
        // order.
        composite.decodeSequentially();
        String adId = null;
        boolean isEnable = false;
        boolean reading = true;
        // i is the presence mask, with bit k set for element k. Input with only adId sets i = 1,
        // so the constructor's (i & 3) check fails and decoding ends with a missing-field error.
        int i = 0;
        String size = null;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor2);
            // -1 ends the loop once the decoder has no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                adId = composite.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (index == 1) {
                size = composite.decodeStringElement(descriptor2, 1);
                i |= 2;
            } else {
                // Only index 2 is still valid here; anything else, such as 3, throws
                // UnknownFieldException.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                isEnable = composite.decodeBooleanElement(descriptor2, 2);
                i |= 4;
            }
        }
        composite.endStructure(descriptor2);
        // adId or size can be null here only when its bit is clear, and the constructor's check on
        // bits 0 and 1 rejects that case.
        return new BannerAdModel(i, adId, size, isEnable);
    }
}
