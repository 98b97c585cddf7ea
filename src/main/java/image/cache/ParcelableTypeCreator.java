/*
 * Rebuilds parcelled objects of many types from one Parcelable.Creator class, choosing the type by
 * the int code given to the constructor. createFromParcel and newArray switch on that same code,
 * so each instance reads objects of one type and allocates arrays of that type only. Code 0 builds
 * a CacheKey, codes 7 to 28 build the various destinations types, and the default builds a
 * UriRoute. Each case must read fields in exactly the order the object was written, because Parcel
 * reads are positional.
 */
package image.cache;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import destinations.ListRoute;
import destinations.ListItem;
import destinations.ListInput;
import destinations.ListSource;
import destinations.TextTarget;
import destinations.UriView;
import destinations.TargetMode;
import destinations.ModeTarget;
import destinations.UriTask;
import destinations.ListTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ParcelableTypeCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so each instance serves a single type.
     */
    public final int type;

    /**
     * Values 0 and 7 to 28 have their own cases. Any other value, including a negative one, falls
     * to the default case and reads a UriRoute.
     */
    public ParcelableTypeCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared by the list cases, which store their list or null here before building the
        // result.
        ArrayList obj;
        // Reading one field too many or too few shifts every later read in the same parcel.
        switch (this.type) {
            // Format: key string, entry count, then that many key/value string pairs. For key "k"
            // with extras {"w"="100"} the parcel holds "k", 1, "w", "100", which rebuilds an equal
            // CacheKey.
            case 0:
                String str = (String) parcel.readString();
                // Throws if the key was written as null; the same check guards each extras string
                // below.
                Intrinsics.checkNotNull(str);
                int readInt = parcel.readInt();
                // The count sizes the map, so a negative count makes the LinkedHashMap constructor
                // throw IllegalArgumentException. LinkedHashMap keeps the extras in their written
                // order.
                LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
                for (int i = 0; i < readInt; i++) {
                    String str2 = (String) parcel.readString();
                    Intrinsics.checkNotNull(str2);
                    String str3 = (String) parcel.readString();
                    Intrinsics.checkNotNull(str3);
                    linkedHashMap.put(str2, str3);
                }
                return new CacheKey(str, linkedHashMap);
            // Cases 1 to 6 were copies of Reimagined's own Parcelables (its NavAction objects, NavHostId,
            // NavHostSavedState, NavId, ScopedNavHostEntryRecord); the library's creators read those.
            case 7:
                // Throws if parcel is null. Single-Uri types read one Parcelable with the target
                // class's class loader, and no null check follows, so a Uri written as null comes
                // back as null.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriTarget((Uri) parcel.readParcelable(destinations.UriTarget.class.getClassLoader()));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // List types share a format: an int flag, where zero means the list was null;
                // otherwise a count and that many Parcelables follow. With flag 1 and count 2 the
                // loop reads two items; with flag 0 nothing more is read and null is passed.
                if (parcel.readInt() != 0) {
                    int readInt5 = parcel.readInt();
                    ArrayList arrayList4 = new ArrayList(readInt5);
                    // A negative count makes the ArrayList constructor throw before this loop
                    // starts.
                    for (int i5 = 0; i5 != readInt5; i5++) {
                        arrayList4.add(parcel.readParcelable(destinations.ListTarget.class.getClassLoader()));
                    }
                    obj = arrayList4;
                } else {
                    obj = null;
                }
                return new destinations.ListTarget(obj);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriRequest((Uri) parcel.readParcelable(destinations.UriRequest.class.getClassLoader()));
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same list format as case 8, but each branch returns directly instead of going
                // through obj.
                if (parcel.readInt() != 0) {
                    int readInt6 = parcel.readInt();
                    ArrayList arrayList5 = new ArrayList(readInt6);
                    for (int i6 = 0; i6 != readInt6; i6++) {
                        arrayList5.add(parcel.readParcelable(destinations.ListRequest.class.getClassLoader()));
                    }
                    return new destinations.ListRequest(arrayList5);
                }
                return new destinations.ListRequest(null);
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriEntry((Uri) parcel.readParcelable(destinations.UriEntry.class.getClassLoader()));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriItem((Uri) parcel.readParcelable(destinations.UriItem.class.getClassLoader()));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads a TargetOption Parcelable rather than a Uri.
                return new destinations.OptionTarget((destinations.TargetOption) parcel.readParcelable(destinations.OptionTarget.class.getClassLoader()));
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt7 = parcel.readInt();
                    ArrayList arrayList6 = new ArrayList(readInt7);
                    for (int i7 = 0; i7 != readInt7; i7++) {
                        arrayList6.add(parcel.readParcelable(destinations.ListEntry.class.getClassLoader()));
                    }
                    obj = arrayList6;
                } else {
                    obj = null;
                }
                return new destinations.ListEntry(obj);
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriInput((Uri) parcel.readParcelable(destinations.UriInput.class.getClassLoader()));
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriSource((Uri) parcel.readParcelable(destinations.UriSource.class.getClassLoader()));
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt8 = parcel.readInt();
                    ArrayList arrayList7 = new ArrayList(readInt8);
                    for (int i8 = 0; i8 != readInt8; i8++) {
                        // The same list format again, reading items with ListItem's class loader.
                        arrayList7.add(parcel.readParcelable(ListItem.class.getClassLoader()));
                    }
                    obj = arrayList7;
                } else {
                    obj = null;
                }
                return new ListItem(obj);
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt9 = parcel.readInt();
                    ArrayList arrayList8 = new ArrayList(readInt9);
                    for (int i9 = 0; i9 != readInt9; i9++) {
                        arrayList8.add(parcel.readParcelable(ListInput.class.getClassLoader()));
                    }
                    return new ListInput(arrayList8);
                }
                return new ListInput(null);
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt10 = parcel.readInt();
                    ArrayList arrayList9 = new ArrayList(readInt10);
                    for (int i10 = 0; i10 != readInt10; i10++) {
                        arrayList9.add(parcel.readParcelable(ListSource.class.getClassLoader()));
                    }
                    return new ListSource(arrayList9);
                }
                return new ListSource(null);
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads one string with no null check, so a string written as null reaches
                // TextTarget as null.
                return new TextTarget(parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to step past it. Every parcel of this type yields the same
                // EmptyTarget.INSTANCE object.
                parcel.readInt();
                return destinations.EmptyTarget.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads a TargetMode Parcelable.
                return new ModeTarget((TargetMode) parcel.readParcelable(ModeTarget.class.getClassLoader()));
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt11 = parcel.readInt();
                    ArrayList arrayList10 = new ArrayList(readInt11);
                    for (int i11 = 0; i11 != readInt11; i11++) {
                        arrayList10.add(parcel.readParcelable(destinations.ListPage.class.getClassLoader()));
                    }
                    obj = arrayList10;
                } else {
                    obj = null;
                }
                return new destinations.ListPage(obj);
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new destinations.UriPage((Uri) parcel.readParcelable(destinations.UriPage.class.getClassLoader()));
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same single-Uri format as case 7.
                return new UriView((Uri) parcel.readParcelable(UriView.class.getClassLoader()));
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new UriTask((Uri) parcel.readParcelable(UriTask.class.getClassLoader()));
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt12 = parcel.readInt();
                    ArrayList arrayList11 = new ArrayList(readInt12);
                    for (int i12 = 0; i12 != readInt12; i12++) {
                        arrayList11.add(parcel.readParcelable(ListTask.class.getClassLoader()));
                    }
                    obj = arrayList11;
                } else {
                    obj = null;
                }
                return new ListTask(obj);
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                if (parcel.readInt() != 0) {
                    int readInt13 = parcel.readInt();
                    ArrayList arrayList12 = new ArrayList(readInt13);
                    for (int i13 = 0; i13 != readInt13; i13++) {
                        arrayList12.add(parcel.readParcelable(ListRoute.class.getClassLoader()));
                    }
                    return new ListRoute(arrayList12);
                }
                return new ListRoute(null);
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same single-Uri format as case 7, read with UriRoute's class loader.
                return new destinations.UriRoute((Uri) parcel.readParcelable(destinations.UriRoute.class.getClassLoader()));
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i typed for the same code as createFromParcel, so a code
        // added to one switch needs a matching case in the other. Code 0 gives CacheKey[i] and the
        // default gives UriRoute[i].
        switch (this.type) {
            case 0:
                return new CacheKey[i];
            case 7:
                return new destinations.UriTarget[i];
            case 8:
                return new destinations.ListTarget[i];
            case 9:
                return new destinations.UriRequest[i];
            case 10:
                return new destinations.ListRequest[i];
            case 11:
                return new destinations.UriEntry[i];
            case 12:
                return new destinations.UriItem[i];
            case 13:
                return new destinations.OptionTarget[i];
            case 14:
                return new destinations.ListEntry[i];
            case 15:
                return new destinations.UriInput[i];
            case 16:
                return new destinations.UriSource[i];
            case 17:
                return new ListItem[i];
            case 18:
                return new ListInput[i];
            case 19:
                return new ListSource[i];
            case 20:
                return new TextTarget[i];
            case 21:
                return new destinations.EmptyTarget[i];
            case 22:
                return new ModeTarget[i];
            case 23:
                return new destinations.ListPage[i];
            case 24:
                return new destinations.UriPage[i];
            case 25:
                return new UriView[i];
            case 26:
                return new UriTask[i];
            case 27:
                return new ListTask[i];
            case 28:
                return new ListRoute[i];
            default:
                return new destinations.UriRoute[i];
        }
    }
}
