/*
 * Converts FeedAdModel to and from any kotlinx.serialization format. Decoding reads elements in
 * whatever order the decoder reports them and records each one in a bitmask. It then passes the
 * values and mask to the FeedAdModel constructor, which rejects a missing adId and defaults
 * isEnable. Encoding always writes adId, and writes isEnable only when it is true or the format
 * asks for defaults.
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

public final class FeedAdModelSerializer implements GeneratedSerializer {
    
    public static final FeedAdModelSerializer INSTANCE = new FeedAdModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    static {
        // INSTANCE is declared above this block, so it is already set when it is passed to the
        // descriptor. With the field declared below, null would be passed instead.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.FeedAdModel", INSTANCE, 2);
        descriptor = serialDescriptor;
        // The order of these calls fixes indexes 0 and 1, which deserialize and serialize use. The
        // flag marks adId as required and isEnable as optional.
        serialDescriptor.addElement("adId", false);
        serialDescriptor.addElement("isEnable", true);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor's element indexes: a string for adId, then a boolean
        // for isEnable.
        return new KSerializer[] { StringSerializer.INSTANCE, BooleanSerializer.INSTANCE };
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public final FeedAdModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        String _adId = null;
        boolean _isEnable = false;
        // bit n is set once element n has been read
        int seen = 0;
        boolean finished = true;
        while (finished) {
            // -1 is the decoder's done marker. Any index other than 0 or 1 raises
            // UnknownFieldException.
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
                    _isEnable = input.decodeBooleanElement(descriptor, 1);
                    seen |= (1 << 1);
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Required elements are checked in the constructor, not here. Example: input with only
        // isEnable gives seen 2, and 2 & 1 is 0, so construction throws.
        return new FeedAdModel(
                seen,
                _adId,
                _isEnable);
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        FeedAdModel model = (FeedAdModel) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(model, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, model.adId);
        // A false value equals the default the constructor restores when bit 1 is absent, so it
        // can be left out without changing the decoded result.
        if (output.shouldEncodeElementDefault(descriptor, 1) || model.isEnable) {
            output.encodeBooleanElement(descriptor, 1, model.isEnable);
        }
        output.endStructure(descriptor);
    }
    
}
