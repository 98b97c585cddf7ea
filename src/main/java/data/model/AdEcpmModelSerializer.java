/*
 * Converts EcpmReport values to and from kotlinx.serialization formats through a fifteen-element
 * descriptor built once at class load. serialize writes all fifteen elements every time, in index
 * order and including nulls. deserialize reads elements in any order and sets bit k of a mask for
 * each element k it sees. It then hands the mask and the values to EcpmReport's constructor.
 * Indices 0 to 14 must agree across the descriptor, serialize, childSerializers, the decode switch
 * and EcpmReport.childSerializers.
 */
package data.model;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Works on EcpmReport objects: serialize casts its value to EcpmReport, and deserialize builds
 * one.
 */
public final class AdEcpmModelSerializer implements GeneratedSerializer {
    public static final AdEcpmModelSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        AdEcpmModelSerializer adEcpmModelSerializer = new AdEcpmModelSerializer();
        INSTANCE = adEcpmModelSerializer;
        // 15 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.AdEcpmModel", adEcpmModelSerializer, 15);
        // The false flag marks each element as required in the descriptor, unlike the optional
        // elements in AdConfigModelSerializer.
        descriptorBuilder.addElement("sdkName", false);
        descriptorBuilder.addElement("customSdkName", false);
        descriptorBuilder.addElement("slotId", false);
        descriptorBuilder.addElement("levelTag", false);
        descriptorBuilder.addElement("ecpm", false);
        descriptorBuilder.addElement("reqBiddingType", false);
        descriptorBuilder.addElement("errorMsg", false);
        descriptorBuilder.addElement("requestId", false);
        descriptorBuilder.addElement("ritType", false);
        descriptorBuilder.addElement("segmentId", false);
        descriptorBuilder.addElement("channel", false);
        descriptorBuilder.addElement("subChannel", false);
        descriptorBuilder.addElement("abTestId", false);
        descriptorBuilder.addElement("scenarioId", false);
        descriptorBuilder.addElement("customData", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EcpmReport ecpmReport = (EcpmReport) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ecpmReport, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // One StringSerializer instance is reused for the thirteen string-valued writes below.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The value is written through the nullable path, so a null field is passed to the encoder
        // as null rather than skipped.
        composite.encodeNullableSerializableElement(descriptor2, 0, stringSerializer, ecpmReport.sdkName);
        composite.encodeNullableSerializableElement(descriptor2, 1, stringSerializer, ecpmReport.customSdkName);
        composite.encodeNullableSerializableElement(descriptor2, 2, stringSerializer, ecpmReport.slotId);
        composite.encodeNullableSerializableElement(descriptor2, 3, stringSerializer, ecpmReport.levelTag);
        composite.encodeNullableSerializableElement(descriptor2, 4, stringSerializer, ecpmReport.ecpm);
        // reqBiddingType is a primitive int, the one element that cannot be null, so it is written
        // with encodeIntElement.
        composite.encodeIntElement(descriptor2, 5, ecpmReport.reqBiddingType);
        composite.encodeNullableSerializableElement(descriptor2, 6, stringSerializer, ecpmReport.errorMsg);
        composite.encodeNullableSerializableElement(descriptor2, 7, stringSerializer, ecpmReport.requestId);
        composite.encodeNullableSerializableElement(descriptor2, 8, stringSerializer, ecpmReport.ritType);
        composite.encodeNullableSerializableElement(descriptor2, 9, stringSerializer, ecpmReport.segmentId);
        composite.encodeNullableSerializableElement(descriptor2, 10, stringSerializer, ecpmReport.channel);
        composite.encodeNullableSerializableElement(descriptor2, 11, stringSerializer, ecpmReport.subChannel);
        composite.encodeNullableSerializableElement(descriptor2, 12, stringSerializer, ecpmReport.abTestId);
        composite.encodeNullableSerializableElement(descriptor2, 13, stringSerializer, ecpmReport.scenarioId);
        // customData takes its serializer from EcpmReport.childSerializers[14]; deserialize casts
        // what that serializer returns to a Map.
        composite.encodeNullableSerializableElement(descriptor2, 14, EcpmReport.childSerializers[14], ecpmReport.customData);
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // EcpmReport has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow indices 0 to 14. Index 5 takes IntSerializer.INSTANCE and every other slot wraps a
        // serializer.
        KSerializer[] serializers = EcpmReport.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 14 is wrapped from EcpmReport.childSerializers, the same serializer that serialize
        // uses for customData.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(serializers[14])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // Only slot 14 of this array is used below; the string elements use StringSerializer
        // directly.
        KSerializer[] serializers = EcpmReport.childSerializers;
        // The result is ignored, and every element is read through decodeElementIndex in whatever
        // order the input supplies.
        composite.decodeSequentially();
        // Each local starts as null, or 0 for reqBiddingType, and keeps that value if its element
        // never arrives; the mask records which elements did arrive.
        String sdkName = null;
        String customSdkName = null;
        String slotId = null;
        String levelTag = null;
        String ecpm = null;
        String errorMsg = null;
        String requestId = null;
        String ritType = null;
        String segmentId = null;
        String channel = null;
        String subChannel = null;
        String abTestId = null;
        String scenarioId = null;
        Map map = null;
        // i is the presence mask, with bit k = 1 << k for element k. Input holding only sdkName
        // and reqBiddingType yields i = 1 | 32 = 33, and every other string and the map stay null.
        int i = 0;
        int reqBiddingType = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop, 0 to 14 select an element, and any other index throws below.
            int index = composite.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The previous value is handed back, so a repeated sdkName is decoded with the
                    // earlier one available to the string serializer.
                    sdkName = (String) composite.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, sdkName);
                    i |= 1;
                    break;
                case 1:
                    customSdkName = (String) composite.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, customSdkName);
                    i |= 2;
                    break;
                case 2:
                    slotId = (String) composite.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, slotId);
                    i |= 4;
                    break;
                case 3:
                    levelTag = (String) composite.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, levelTag);
                    i |= 8;
                    break;
                case 4:
                    ecpm = (String) composite.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, ecpm);
                    i |= 16;
                    break;
                case 5:
                    // An int repeated in the input simply replaces the earlier one.
                    reqBiddingType = composite.decodeIntElement(descriptor2, 5);
                    i |= 32;
                    break;
                case 6:
                    errorMsg = (String) composite.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, errorMsg);
                    i |= 64;
                    break;
                case 7:
                    requestId = (String) composite.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, requestId);
                    i |= 128;
                    break;
                case 8:
                    ritType = (String) composite.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, ritType);
                    i |= 256;
                    break;
                case 9:
                    segmentId = (String) composite.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, segmentId);
                    i |= 512;
                    break;
                case 10:
                    channel = (String) composite.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, channel);
                    // 1024 is 1 << 10, which matches channel's index.
                    i |= 1024;
                    break;
                case 11:
                    subChannel = (String) composite.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, subChannel);
                    i |= 2048;
                    break;
                case 12:
                    abTestId = (String) composite.decodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE, abTestId);
                    i |= 4096;
                    break;
                case 13:
                    scenarioId = (String) composite.decodeNullableSerializableElement(descriptor2, 13, StringSerializer.INSTANCE, scenarioId);
                    i |= 8192;
                    break;
                case 14:
                    // The map is decoded with the same slot-14 serializer that serialize uses, so
                    // encoding and decoding of customData agree.
                    map = (Map) composite.decodeNullableSerializableElement(descriptor2, 14, serializers[14], map);
                    i |= 16384;
                    break;
                default:
                    // An index outside 0 to 14 means the input names an element this descriptor
                    // does not have.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor2);
        // The fifteen values go to the constructor in element order. An absent reqBiddingType and
        // a read 0 both leave the local at 0, and only bit 5 of i tells them apart.
        return new EcpmReport(i, sdkName, customSdkName, slotId, levelTag, ecpm, reqBiddingType, errorMsg, requestId, ritType, segmentId, channel, subChannel, abTestId, scenarioId, map);
    }
}
