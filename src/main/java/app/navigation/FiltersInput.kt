// What the filters screen opens with (the nav host's ModeTarget payload): images handed to it, or none.
package app.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import destinations.ListCarrier
import destinations.TargetMode

class FiltersInput(uris: List<Uri>?) : ListCarrier(uris), TargetMode {
    companion object {
        /** Reads back what ListCarrier writes: 0 for a null list, else 1, the count and the Uris. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FiltersInput> {
            override fun createFromParcel(parcel: Parcel) = FiltersInput(
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { parcel.readParcelable<Uri>(Uri::class.java.classLoader)!! }
            )

            override fun newArray(size: Int) = arrayOfNulls<FiltersInput>(size)
        }
    }
}
