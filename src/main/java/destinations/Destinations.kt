// The nav host's destinations: Parcelable, so a saved backstack reads them back through image.cache.ParcelableTypeCreator.
package destinations

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import image.cache.ParcelableTypeCreator

/** A destination that carries one image Uri, written as ParcelableTypeCreator reads it back. */
abstract class UriCarrier(@JvmField val uri: Uri?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(uri, flags)
}

/** A destination that carries a list of image Uris: 0 for a null list, else 1, the count and the Uris. */
abstract class ListCarrier(@JvmField val uris: List<Uri>?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uris == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uris.size)
            uris.forEach { parcel.writeParcelable(it, flags) }
        }
    }
}

class UriTarget(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(7) } }
class UriRequest(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(9) } }
class UriEntry(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(11) } }
class UriItem(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(12) } }
class UriInput(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(15) } }
class UriSource(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(16) } }
class UriPage(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(24) } }
class UriView(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(25) } }
class UriTask(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(26) } }
class UriRoute(uri: Uri?) : UriCarrier(uri) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(29) } }

class ListTarget(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(8) } }
class ListRequest(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(10) } }
class ListEntry(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(14) } }
class ListItem(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(17) } }
class ListInput(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(18) } }
class ListSource(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(19) } }
class ListPage(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(23) } }
class ListTask(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(27) } }
class ListRoute(uris: List<Uri>?) : ListCarrier(uris) { companion object { @JvmField val CREATOR = ParcelableTypeCreator(28) } }

/** The mode a tool opens in (PDF tools' app.navigation.PdfToolsInput). */
interface TargetOption : Parcelable

/** The mode a tool opens in (Filters' app.navigation.FiltersInput). */
interface TargetMode : Parcelable

class OptionTarget(@JvmField val option: TargetOption?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(option, flags)
    companion object { @JvmField val CREATOR = ParcelableTypeCreator(13) }
}

class ModeTarget(@JvmField val mode: TargetMode?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(mode, flags)
    companion object { @JvmField val CREATOR = ParcelableTypeCreator(22) }
}

/** A link to load an image from; may be null. */
class TextTarget(@JvmField val url: String?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(url)
    companion object { @JvmField val CREATOR = ParcelableTypeCreator(20) }
}

/** The main screen, the nav host's start destination. The int keeps the parcel in step with the reader. */
object EmptyTarget : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)
    @JvmField val CREATOR = ParcelableTypeCreator(21)
}
