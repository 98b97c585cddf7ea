/*
 * Identifies a cache entry by a key string plus a string-to-string extras map. Two keys are equal
 * only when both parts are equal. Its Parcel form is read back by ParcelableTypeCreator with code
 * 0, which is the code CREATOR uses.
 */
package image.cache;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<CacheKey> CREATOR = new ParcelableTypeCreator(0);
    public final Map extras;
    public final String key;

    public CacheKey(String key) {
        // A key with no extras.
        this(key, MapsKt.emptyMap());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;
            return Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.extras, other.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal keys hash alike. For example, key "a" with
        // empty extras gives 97 * 31 + 0 = 3007.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the key, then the entry count, then each pair in map iteration order, which is
        // the order case 0 of the creator reads them back. A non-String key or value in extras
        // throws ClassCastException here.
        parcel.writeString(this.key);
        Map map = this.extras;
        parcel.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            String str2 = (String) entry.getValue();
            parcel.writeString(str);
            parcel.writeString(str2);
        }
    }

    public CacheKey(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }
}
