/*
 * Converts InterstitialAdModel to and from kotlinx.serialization formats, using a seven-element
 * descriptor built in the static block at the end of the class. deserialize loops over the indexes
 * the decoder reports, stores each value in a local and sets its bit. It leaves the required-field
 * check and the defaults to the InterstitialAdModel constructor. serialize always writes adId, and
 * writes each other field only when it differs from its default or the format asks for defaults.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class InterstitialAdModelSerializer implements GeneratedSerializer {
    
    /**
     * Declared before the static block at the bottom, so INSTANCE is already constructed when the
     * descriptor is built with it. descriptor itself remains null until that block runs.
     */
    public static final InterstitialAdModelSerializer INSTANCE = new InterstitialAdModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Must line up with descriptor indexes 0 to 6: a string, a boolean, two longs, then three
        // booleans.
        return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public final InterstitialAdModel deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // bit n is set once element n has been read
        int seen = 0;
        boolean isEnable = false;
        boolean isEnableMain = false;
        boolean isEnableTransition = false;
        boolean isEnableFunction = false;
        // The intervals start at 0 here, not 30000. The constructor applies 30000 when mask values
        // 4 and 8 are absent, so this 0 never reaches the model.
        long mainFirstInterval = 0L;
        long mainCycleInterval = 0L;
        String adId = null;
        boolean dcmpl = true;
        while (dcmpl) {
            final int decodeElementIndex = input.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                // -1 signals that the decoder is done. Clearing dcmpl ends the loop at the while
                // condition, which continue jumps straight to.
                case -1:
                    dcmpl = false;
                    continue;
                case 0:
                    adId = input.decodeStringElement(descriptor, 0);
                    // 1 << n marks element n as read; for example adId sets 1 and isEnableFunction
                    // sets 64.
                    seen |= 1 << 0;
                    continue;
                case 1:
                    isEnable = input.decodeBooleanElement(descriptor, 1);
                    seen |= 1 << 1;
                    continue;
                case 2:
                    mainFirstInterval = input.decodeLongElement(descriptor, 2);
                    seen |= 1 << 2;
                    continue;
                case 3:
                    mainCycleInterval = input.decodeLongElement(descriptor, 3);
                    seen |= 1 << 3;
                    continue;
                case 4:
                    isEnableMain = input.decodeBooleanElement(descriptor, 4);
                    seen |= 1 << 4;
                    continue;
                case 5:
                    isEnableTransition = input.decodeBooleanElement(descriptor, 5);
                    seen |= 1 << 5;
                    continue;
                case 6:
                    isEnableFunction = input.decodeBooleanElement(descriptor, 6);
                    seen |= 1 << 6;
                    continue;
                default:
                    // Indexes outside 0..6 are rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        input.endStructure(descriptor);
        // Example: input with adId and mainCycleInterval 5000 gives seen 1 | 8 = 9. The model gets
        // mainCycleInterval 5000, and mainFirstInterval 30000 from the constructor default.
        return new InterstitialAdModel(seen, adId, isEnable, mainFirstInterval, mainCycleInterval, isEnableMain, isEnableTransition, isEnableFunction);
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final InterstitialAdModel model = (InterstitialAdModel) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(model, "value");
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        // adId is required, so it is written unconditionally, with no default check.
        output.encodeStringElement(descriptor, 0, model.adId);
        if (output.shouldEncodeElementDefault(descriptor, 1) || model.isEnable) {
            output.encodeBooleanElement(descriptor, 1, model.isEnable);
        }
        // The default here is 30000, not 0. An interval of 30000 is omitted unless the format asks
        // for defaults, and decoding restores it to 30000; a value of 0 is written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || model.mainFirstInterval != 30000L) {
            output.encodeLongElement(descriptor, 2, model.mainFirstInterval);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || model.mainCycleInterval != 30000L) {
            output.encodeLongElement(descriptor, 3, model.mainCycleInterval);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || model.isEnableMain) {
            output.encodeBooleanElement(descriptor, 4, model.isEnableMain);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || model.isEnableTransition) {
            output.encodeBooleanElement(descriptor, 5, model.isEnableTransition);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || model.isEnableFunction) {
            output.encodeBooleanElement(descriptor, 6, model.isEnableFunction);
        }
        output.endStructure(descriptor);
    }
    
    static {
        // The element order fixes the indexes used above. Only adId is flagged non-optional,
        // matching the constructor's required mask of 1.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.InterstitialAdModel", INSTANCE, 7);
        serialDescriptor.addElement("adId", false);
        serialDescriptor.addElement("isEnable", true);
        serialDescriptor.addElement("mainFirstInterval", true);
        serialDescriptor.addElement("mainCycleInterval", true);
        serialDescriptor.addElement("isEnableMain", true);
        serialDescriptor.addElement("isEnableTransition", true);
        serialDescriptor.addElement("isEnableFunction", true);
        descriptor = serialDescriptor;
    }
}
