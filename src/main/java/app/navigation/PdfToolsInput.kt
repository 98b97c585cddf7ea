// What the PDF tools screen opens with (the nav host's OptionTarget payload): its mode, with images to make a PDF of or a PDF.
package app.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import destinations.ListCarrier
import destinations.TargetOption
import destinations.UriCarrier

sealed interface PdfToolsInput : TargetOption {
    /** Images, one page each, to save as a PDF. */
    class ImagesToPdf(uris: List<Uri>?) : ListCarrier(uris), PdfToolsInput {
        companion object {
            /** Reads back what ListCarrier writes: 0 for a null list, else 1, the count and the Uris. */
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImagesToPdf> {
                override fun createFromParcel(parcel: Parcel) = ImagesToPdf(
                    if (parcel.readInt() == 0) null
                    else List(parcel.readInt()) { parcel.readParcelable<Uri>(Uri::class.java.classLoader)!! }
                )

                override fun newArray(size: Int) = arrayOfNulls<ImagesToPdf>(size)
            }
        }
    }

    /** A PDF whose pages are saved as images. */
    class PdfToImages(uri: Uri?) : UriCarrier(uri), PdfToolsInput {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PdfToImages> {
                override fun createFromParcel(parcel: Parcel) = PdfToImages(parcel.readParcelable(Uri::class.java.classLoader))
                override fun newArray(size: Int) = arrayOfNulls<PdfToImages>(size)
            }
        }
    }

    /** A PDF whose pages are shown. */
    class Preview(uri: Uri?) : UriCarrier(uri), PdfToolsInput {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Preview> {
                override fun createFromParcel(parcel: Parcel) = Preview(parcel.readParcelable(Uri::class.java.classLoader))
                override fun newArray(size: Int) = arrayOfNulls<Preview>(size)
            }
        }
    }
}
