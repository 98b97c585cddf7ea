/*
 * Mutable record of ten values: integer channelId, osVersionCode, appVersionCode, appId and
 * adVersion, a long timestamp, and nullable manufacturer, brand, uuid and session strings. Every
 * field is public and starts at 0 or null. HeaderModelSerializer fills it in by direct assignment
 * after calling the no-argument constructor. Equality, hashing and toString cover all ten fields
 * in declaration order.
 */
package data.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class HeaderModel {
    
    public int channelId;
    
    public int osVersionCode;
    
    public int appVersionCode;
    
    public String manufacturer;
    
    public String brand;
    
    public int appId;
    
    /**
     * Because this is a long, hashCode folds its high and low 32 bits together rather than using a
     * plain cast.
     */
    public long timestamp;
    
    public String uuid;
    
    public String session;
    
    public int adVersion;
    
    /**
     * Leaves every field at its zero or null default. The serializer relies on this and assigns
     * each field afterwards.
     */
    public HeaderModel() {
        super();
    }
    
    /**
     * Compares all ten fields. The string fields go through null-safe Intrinsics.areEqual, and the
     * numbers are compared with !=.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderModel)) {
            return false;
        }
        HeaderModel otherHeaderModel = (HeaderModel) other;
        if (this.channelId != otherHeaderModel.channelId) {
            return false;
        }
        if (this.osVersionCode != otherHeaderModel.osVersionCode) {
            return false;
        }
        if (this.appVersionCode != otherHeaderModel.appVersionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, otherHeaderModel.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, otherHeaderModel.brand)) {
            return false;
        }
        if (this.appId != otherHeaderModel.appId) {
            return false;
        }
        if (this.timestamp != otherHeaderModel.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, otherHeaderModel.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, otherHeaderModel.session)) {
            return false;
        }
        if (this.adVersion != otherHeaderModel.adVersion) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int channelIdHash = this.channelId;
        int osVersionCodeHash = this.osVersionCode;
        int appVersionCodeHash = this.appVersionCode;
        int manufacturerHash = this.manufacturer == null ? 0 : this.manufacturer.hashCode();
        int brandHash = this.brand == null ? 0 : this.brand.hashCode();
        int appIdHash = this.appId;
        long timestamp = this. timestamp ;
        // Gives the same result as Long.hashCode(timestamp). Example: 4294967301 (2^32 + 5) XOR
        // its upper word 1 is 4294967300, whose low 32 bits give 4.
        int timestampHash = (int) (timestamp ^ timestamp >>> 32);
        int uuidHash = this.uuid == null ? 0 : this.uuid.hashCode();
        int sessionHash = this.session == null ? 0 : this.session.hashCode();
        int adVersionHash = this.adVersion;
        // Each step multiplies the running hash by 31 and adds the next field's hash, in
        // declaration order; int overflow wraps. With all fields at their defaults every term is
        // 0, so the hash is 0.
        return ((((((((channelIdHash * 31 + osVersionCodeHash) * 31 + appVersionCodeHash) * 31 + manufacturerHash) * 31 + brandHash) * 31 + appIdHash) * 31 + timestampHash) * 31 + uuidHash) * 31 + sessionHash) * 31 + adVersionHash;
    }

    
    /**
     * String concatenation prints null string fields as the word null.
     */
    @Override
    public String toString(
    ) {
        int channelId = this.channelId;
        int osVersionCode = this. osVersionCode ;
        int appVersionCode = this. appVersionCode ;
        String manufacturer = this. manufacturer ;
        String brand = this. brand ;
        int appId = this. appId ;
        long timestamp = this. timestamp ;
        String uuid = this. uuid ;
        String session = this. session ;
        int adVersion = this. adVersion ;
        return ""+
                "HeaderModel(channelId=" +
                channelId +
                ", " +
                "osVersionCode=" +
                osVersionCode +
                ", " +
                "appVersionCode=" +
                appVersionCode +
                ", " +
                "manufacturer=" +
                manufacturer +
                ", " +
                "brand=" +
                brand +
                ", " +
                "appId=" +
                appId +
                ", " +
                "timestamp=" +
                timestamp +
                ", " +
                "uuid=" +
                uuid +
                ", " +
                "session=" +
                session +
                ", " +
                "adVersion=" +
                adVersion +
                ")"
                ;
    }
    public static final HeaderModelCompanion Companion = new HeaderModelCompanion();
}
