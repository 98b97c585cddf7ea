/*
 * Holds an integer code, a message string and a payload of any type T, with value equality,
 * hashing and a string form over those three fields. A kotlinx.serialization descriptor listing
 * the three elements is built once, when the class loads.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class BaseModel<T> {
    public static final GenericSerializerFactory Companion = new GenericSerializerFactory();
    public int code;
    public java.lang.String message;
    public T data;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // All three elements are added as non-optional, so a format reading through this
        // descriptor expects code, message and data to be present. The second argument is null
        // here, while the other descriptors in this package pass their serializer instance.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.thsseek.shared.data.model.BaseModel", null, 3);
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }
    
    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseModel)) {
            return false;
        }
        BaseModel<?> otherModel = (BaseModel<?>) other;
        if (this.code != otherModel.code) {
            return false;
        }
        // Intrinsics.areEqual handles null. Two null messages count as equal, and null against
        // non-null is unequal. The same holds for data below.
        if (!Intrinsics.areEqual(this.message, otherModel.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, otherModel.data)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override
    public int hashCode() {
        // Example: code 2 and a message hashing to 5 give (62 + 5) * 31 = 2077 before the data
        // hash is added. A null message or data adds 0.
        int result = this.code * 31;
        result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return result + (this.data == null ? 0 : this.data.hashCode());
    }
    
    @java.lang.Override
    public java.lang.String toString() {
        return "BaseModel(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ')';
    }
}
