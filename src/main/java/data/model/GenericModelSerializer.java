// The generated serializer of BaseModel<T>, built around the serializer of its data (GenericSerializerFactory).
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GenericModelSerializer implements GeneratedSerializer {
    private final KSerializer typeSerial0;
    private final PluginGeneratedSerialDescriptor descriptor;

    public GenericModelSerializer(KSerializer typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        this.typeSerial0 = typeSerial0;
        // Its own descriptor, with itself as the generated serializer (BaseModel.descriptor has none).
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.BaseModel", this, 3);
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        serialDescriptor.addElement("data", false);
        this.descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, typeSerial0};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[]{typeSerial0};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BaseModel model = (BaseModel) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(model, "value");
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeIntElement(descriptor, 0, model.code);
        composite.encodeStringElement(descriptor, 1, model.message);
        composite.encodeNullableSerializableElement(descriptor, 2, typeSerial0, model.data);
        composite.endStructure(descriptor);
    }

    /**
     * All three elements are required: a missing one throws MissingFieldException. The data may be null (an error
     * answer has none; SafeRequestFlow wants it only with code 200).
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        BaseModel model = new BaseModel();
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    model.code = composite.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    model.message = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    model.data = composite.decodeNullableSerializableElement(descriptor, 2, typeSerial0, model.data);
                    seen |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        if (seen != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
        }
        return model;
    }
}
