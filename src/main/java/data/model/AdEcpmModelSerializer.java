package data.model;

import java.util.Map;

import s4.b0_2;
import s4.g0_2;
import s4.j1_2;
import s4.w0_2;
import s4.y0_2;

/**
 * Serializer for EcpmReport, which has 15 elements at indices 0 to 14. Those indices must agree
 * with d, with e and with childSerializers.
 */
public final class AdEcpmModelSerializer implements b0_2 {
    public static final AdEcpmModelSerializer INSTANCE;
    public static final y0_2 descriptor;

    static {
        AdEcpmModelSerializer adEcpmModelSerializer = new AdEcpmModelSerializer();
        INSTANCE = adEcpmModelSerializer;
        // Every element is marked false, meaning none may be missing from the input.
        y0_2 descriptorBuilder = new y0_2("com.thsseek.shared.data.model.AdEcpmModel", adEcpmModelSerializer, 15);
        descriptorBuilder.j("sdkName", false);
        descriptorBuilder.j("customSdkName", false);
        descriptorBuilder.j("slotId", false);
        descriptorBuilder.j("levelTag", false);
        descriptorBuilder.j("ecpm", false);
        descriptorBuilder.j("reqBiddingType", false);
        descriptorBuilder.j("errorMsg", false);
        descriptorBuilder.j("requestId", false);
        descriptorBuilder.j("ritType", false);
        descriptorBuilder.j("segmentId", false);
        descriptorBuilder.j("channel", false);
        descriptorBuilder.j("subChannel", false);
        descriptorBuilder.j("abTestId", false);
        descriptorBuilder.j("scenarioId", false);
        descriptorBuilder.j("customData", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final q4.g_2 a() {
        return descriptor;
    }

    @Override
    public final void b(r4.d_2 encoder, Object obj) {
        EcpmReport ecpmReport = (EcpmReport) obj;
        p2.n_2.E0(encoder, "encoder");
        p2.n_2.E0(ecpmReport, "value");
        y0_2 descriptor2 = descriptor;
        r4.b composite = encoder.a(descriptor2);
        AdEcpmModelCompanion companion = EcpmReport.Companion;
        j1_2 stringSerializer = j1_2.a;
        // No defaults are checked here, so all 15 fields are written every time, null strings
        // included. Index 5, reqBiddingType, is the only int field and goes through a different
        // call.
        composite.n(descriptor2, 0, stringSerializer, ecpmReport.sdkName);
        composite.n(descriptor2, 1, stringSerializer, ecpmReport.customSdkName);
        composite.n(descriptor2, 2, stringSerializer, ecpmReport.slotId);
        composite.n(descriptor2, 3, stringSerializer, ecpmReport.levelTag);
        composite.n(descriptor2, 4, stringSerializer, ecpmReport.ecpm);
        ((p2.k) composite).E0(5, ecpmReport.reqBiddingType, descriptor2);
        composite.n(descriptor2, 6, stringSerializer, ecpmReport.errorMsg);
        composite.n(descriptor2, 7, stringSerializer, ecpmReport.requestId);
        composite.n(descriptor2, 8, stringSerializer, ecpmReport.ritType);
        composite.n(descriptor2, 9, stringSerializer, ecpmReport.segmentId);
        composite.n(descriptor2, 10, stringSerializer, ecpmReport.channel);
        composite.n(descriptor2, 11, stringSerializer, ecpmReport.subChannel);
        composite.n(descriptor2, 12, stringSerializer, ecpmReport.abTestId);
        composite.n(descriptor2, 13, stringSerializer, ecpmReport.scenarioId);
        // customData uses childSerializers[14], which is the serializer for its map.
        composite.n(descriptor2, 14, EcpmReport.childSerializers[14], ecpmReport.customData);
        composite.c(descriptor2);
    }

    @Override
    public final p4.b[] c() {
        return w0_2.b;
    }

    @Override
    public final p4.b[] d() {
        // The order must follow indices 0 to 14. Index 5 takes g0_2.a and every other slot wraps a
        // serializer.
        p4.b[] serializers = EcpmReport.childSerializers;
        j1_2 stringSerializer = j1_2.a;
        return new p4.b[]{l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), g0_2.a, l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(stringSerializer), l4.c_2.E(serializers[14])};
    }

    /**
     * Elements can arrive in any order, and decoding ends when the index is -1.
     */
    @Override
    public final Object e(r4.c_2 decoder) {
        p2.n_2.E0(decoder, "decoder");
        y0_2 descriptor2 = descriptor;
        r4.a_2 composite = decoder.a(descriptor2);
        p4.b[] serializers = EcpmReport.childSerializers;
        composite.w();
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
        // Bit n is set when index n is read. For example, index 14 sets 16384, and reading indices
        // 0 and 5 gives 1 | 32 = 33.
        int i = 0;
        int reqBiddingType = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.n(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    sdkName = (String) composite.j(descriptor2, 0, j1_2.a, sdkName);
                    i |= 1;
                    break;
                case 1:
                    customSdkName = (String) composite.j(descriptor2, 1, j1_2.a, customSdkName);
                    i |= 2;
                    break;
                case 2:
                    slotId = (String) composite.j(descriptor2, 2, j1_2.a, slotId);
                    i |= 4;
                    break;
                case 3:
                    levelTag = (String) composite.j(descriptor2, 3, j1_2.a, levelTag);
                    i |= 8;
                    break;
                case 4:
                    ecpm = (String) composite.j(descriptor2, 4, j1_2.a, ecpm);
                    i |= 16;
                    break;
                case 5:
                    // If index 5 never arrives, reqBiddingType stays 0 and bit 32 stays clear.
                    reqBiddingType = composite.i(descriptor2, 5);
                    i |= 32;
                    break;
                case 6:
                    errorMsg = (String) composite.j(descriptor2, 6, j1_2.a, errorMsg);
                    i |= 64;
                    break;
                case 7:
                    requestId = (String) composite.j(descriptor2, 7, j1_2.a, requestId);
                    i |= 128;
                    break;
                case 8:
                    ritType = (String) composite.j(descriptor2, 8, j1_2.a, ritType);
                    i |= 256;
                    break;
                case 9:
                    segmentId = (String) composite.j(descriptor2, 9, j1_2.a, segmentId);
                    i |= 512;
                    break;
                case 10:
                    channel = (String) composite.j(descriptor2, 10, j1_2.a, channel);
                    i |= 1024;
                    break;
                case 11:
                    subChannel = (String) composite.j(descriptor2, 11, j1_2.a, subChannel);
                    i |= 2048;
                    break;
                case 12:
                    abTestId = (String) composite.j(descriptor2, 12, j1_2.a, abTestId);
                    i |= 4096;
                    break;
                case 13:
                    scenarioId = (String) composite.j(descriptor2, 13, j1_2.a, scenarioId);
                    i |= 8192;
                    break;
                case 14:
                    map = (Map) composite.j(descriptor2, 14, serializers[14], map);
                    i |= 16384;
                    break;
                // Any index above 14 aborts decoding.
                default:
                    throw new p4.j_2(index);
            }
        }
        composite.c(descriptor2);
        return new EcpmReport(i, sdkName, customSdkName, slotId, levelTag, ecpm, reqBiddingType, errorMsg, requestId, ritType, segmentId, channel, subChannel, abTestId, scenarioId, map);
    }
}
