/*
 * Reads and writes HeaderModel through kotlinx.serialization, with all ten of its elements
 * optional. deserialize collects values into locals while setting one bit per element seen. It
 * then builds a HeaderModel with the no-argument constructor and copies in each value whose bit is
 * set, leaving 0 or null otherwise. serialize writes a field only when it differs from that 0 or
 * null default or the format asks for defaults, so a fully default header encodes as an empty
 * structure.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class HeaderModelSerializer implements GeneratedSerializer {
    
    public static final HeaderModelSerializer INSTANCE = new HeaderModelSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    static {
        // INSTANCE is declared before this block, so the descriptor receives a non-null
        // serializer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.HeaderModel", INSTANCE, 10);
        descriptor = serialDescriptor;
        // Every element is marked optional, so no input fails for a missing field. The order of
        // these calls fixes the indexes 0 to 9 used throughout this class.
        serialDescriptor.addElement("channelId", true);
        serialDescriptor.addElement("osVersionCode", true);
        serialDescriptor.addElement("appVersionCode", true);
        serialDescriptor.addElement("manufacturer", true);
        serialDescriptor.addElement("brand", true);
        serialDescriptor.addElement("appId", true);
        serialDescriptor.addElement("timestamp", true);
        serialDescriptor.addElement("uuid", true);
        serialDescriptor.addElement("session", true);
        serialDescriptor.addElement("adVersion", true);
    }
    
    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Aligned by index with the descriptor. The four string elements are wrapped as nullable,
        // so null is a legal value for manufacturer, brand, uuid and session.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), intSerializer};
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public HeaderModel deserialize(
            Decoder decoder
    ) {
        
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        input.decodeSequentially();
        // The locals start at the same defaults HeaderModel uses, so an absent element ends up 0
        // or null either way.
        int _channelId = 0;
        int _osVersionCode = 0;
        int _appVersionCode = 0;
        String _manufacturer = null;
        String _brand = null;
        int _appId = 0;
        long _timestamp = 0L;
        String _uuid = null;
        String _session = null;
        int _adVersion = 0;
        // bit n is set once element n has been read
        int seen = 0;
        boolean finished = true;
        while (finished) {
            // Elements may arrive in any order and some may be missing. The loop ends when the
            // decoder returns -1.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    finished = false;
                    break;
                case 0:
                    _channelId = input.decodeIntElement(descriptor, 0);
                    // Bits by field: 1 channelId, 2 osVersionCode, 4 appVersionCode, 8
                    // manufacturer, 16 brand, 32 appId, 64 timestamp, 128 uuid, 256 session, 512
                    // adVersion.
                    seen |= 1;
                    break;
                case 1:
                    _osVersionCode = input.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    _appVersionCode = input.decodeIntElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // Accepts an explicit null as well as a string, and the bit is set in both
                    // cases. The current local is passed as the previous value.
                    _manufacturer = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, _manufacturer);
                    seen |= 8;
                    break;
                case 4:
                    _brand = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, _brand);
                    seen |= 16;
                    break;
                case 5:
                    _appId = input.decodeIntElement(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    _timestamp = input.decodeLongElement(descriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    _uuid = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, _uuid);
                    seen |= 128;
                    break;
                case 8:
                    _session = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, _session);
                    seen |= 256;
                    break;
                case 9:
                    _adVersion = input.decodeIntElement(descriptor, 9);
                    seen |= 512;
                    break;
                // An index outside 0..9 stops decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Example: input with only channelId 7 and an explicit null brand gives seen 1 | 16 = 17.
        // channelId becomes 7, brand becomes null, and the other eight fields take their defaults.
        HeaderModel headerModel = new HeaderModel();
        // The locals already hold these same defaults, so each branch yields the same value
        // whether or not its bit is set. The checks keep the 0 or null fallback explicit for each
        // field.
        if((seen & 1) == 0) {
            headerModel.channelId = 0;
        } else {
            headerModel.channelId = _channelId;
        }
        if((seen & 2) == 0) {
            headerModel.osVersionCode = 0;
        } else {
            headerModel.osVersionCode = _osVersionCode;
        }
        if((seen & 4) == 0) {
            headerModel.appVersionCode = 0;
        } else {
            headerModel.appVersionCode = _appVersionCode;
        }
        if((seen & 8) == 0) {
            headerModel.manufacturer = null;
        } else {
            headerModel.manufacturer = _manufacturer;
        }
        if((seen & 16) == 0) {
            headerModel.brand = null;
        } else {
            headerModel.brand = _brand;
        }
        if((seen & 32) == 0) {
            headerModel.appId = 0;
        } else {
            headerModel.appId = _appId;
        }
        if((seen & 64) == 0) {
            headerModel.timestamp = 0L;
        } else {
            headerModel.timestamp = _timestamp;
        }
        if((seen & 128) == 0) {
            headerModel.uuid = null;
        } else {
            headerModel.uuid = _uuid;
        }
        if((seen & 256) == 0) {
            headerModel.session = null;
        } else {
            headerModel.session = _session;
        }
        if((seen & 512) == 0) {
            headerModel.adVersion = 0;
        } else {
            headerModel.adVersion = _adVersion;
        }
        return headerModel;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for an object of another type, before the null checks
        // run.
        HeaderModel headerModel = (HeaderModel) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(headerModel, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // shouldEncodeElementDefault lets a format request defaults. Otherwise a channelId of 0 is
        // left out, and decoding restores it as 0.
        if (output.shouldEncodeElementDefault(descriptor, 0) || headerModel.channelId != 0) {
            output.encodeIntElement(descriptor, 0, headerModel.channelId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || headerModel.osVersionCode != 0) {
            output.encodeIntElement(descriptor, 1, headerModel.osVersionCode);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || headerModel.appVersionCode != 0) {
            output.encodeIntElement(descriptor, 2, headerModel.appVersionCode);
        }
        // For nullable strings the default is null. A null manufacturer is written only when the
        // format asks for defaults, and it is then encoded as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 3) || headerModel.manufacturer != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, headerModel.manufacturer);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || headerModel.brand != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, headerModel.brand);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || headerModel.appId != 0) {
            output.encodeIntElement(descriptor, 5, headerModel.appId);
        }
        // timestamp is compared against 0L, so any other value, including a negative one, is
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || headerModel.timestamp != 0L) {
            output.encodeLongElement(descriptor, 6, headerModel.timestamp);
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || headerModel.uuid != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, headerModel.uuid);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || headerModel.session != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, headerModel.session);
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || headerModel.adVersion != 0) {
            output.encodeIntElement(descriptor, 9, headerModel.adVersion);
        }
        // Closes the structure opened above, after every element call.
        output.endStructure(descriptor);
    }
}
