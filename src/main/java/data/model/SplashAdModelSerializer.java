/*
 * Converts SplashAdModel to and from kotlinx.serialization formats. deserialize collects elements
 * in any order into locals with a bitmask, and the SplashAdModel constructor enforces that the
 * first three were seen. serialize writes those three unconditionally, null strings included. It
 * writes isEnable only when true or when the format wants defaults.
 */
package data.model;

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

public final class SplashAdModelSerializer implements GeneratedSerializer {
    
    public static final SplashAdModelSerializer INSTANCE = new SplashAdModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    static {
        // INSTANCE is declared above this block, so it is non-null when given to the descriptor.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.SplashAdModel", INSTANCE, 4);
        descriptor = serialDescriptor;
        // adId, doudiAdn and doudiCodeId are flagged non-optional, matching the constructor's
        // required mask of 7; only isEnable is optional.
        serialDescriptor.addElement("adId", false);
        serialDescriptor.addElement("doudiAdn", false);
        serialDescriptor.addElement("doudiCodeId", false);
        serialDescriptor.addElement("isEnable", true);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The index order matches the descriptor. The middle two entries accept null; adId does
        // not.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    
    @Override
    public final SplashAdModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        boolean _isEnable = false;
        String _adId = null;
        String _doudiAdn = null;
        String _doudiCodeId = null;
        // bit n is set once element n has been read
        int seen = 0;
        boolean finished = true;
        while (finished) {
            // -1 means no more elements, and an unknown index throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    finished = false;
                    break;
                case 0:
                    _adId = input.decodeStringElement(descriptor, 0);
                    seen |= (1 << 0);
                    continue;
                case 1:
                    // An explicit null still sets bit 1, so a null doudiAdn counts as present and
                    // passes the constructor's check. Leaving the element out fails that check.
                    _doudiAdn = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, _doudiAdn);
                    seen |= (1 << 1);
                    continue;
                case 2:
                    _doudiCodeId = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, _doudiCodeId);
                    seen |= (1 << 2);
                    continue;
                case 3:
                    _isEnable = input.decodeBooleanElement(descriptor, 3);
                    seen |= (1 << 3);
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Example: input with only adId and doudiAdn gives seen 3. 3 & 7 is 3, not 7, so the
        // constructor throws for the missing doudiCodeId.
        return new SplashAdModel(
                seen,
                _adId,
                _doudiAdn,
                _doudiCodeId,
                _isEnable);
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        SplashAdModel splashAdModel = (SplashAdModel) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(splashAdModel, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, splashAdModel.adId);
        // Written even when null because the element is required. If it were left out, deserialize
        // here would reject the output.
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, splashAdModel.doudiAdn);
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, splashAdModel.doudiCodeId);
        // false is the default the constructor restores, so it is left out unless the format
        // requests defaults.
        if (output.shouldEncodeElementDefault(descriptor, 3) || splashAdModel.isEnable) {
            output.encodeBooleanElement(descriptor, 3, splashAdModel.isEnable);
        }
        output.endStructure(descriptor);
    }
    
}
