// A tool on the main screen: its title, its icon and the destination it opens.
package model

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AspectRatio
import androidx.compose.material.icons.rounded.AutoFixHigh
import androidx.compose.material.icons.rounded.Colorize
import androidx.compose.material.icons.rounded.Compare
import androidx.compose.material.icons.rounded.Compress
import androidx.compose.material.icons.rounded.Crop
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.Draw
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.FilterAlt
import androidx.compose.material.icons.rounded.ImageSearch
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.PhotoSizeSelectLarge
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.ViewColumn
import androidx.compose.ui.graphics.vector.ImageVector
import app.navigation.FiltersInput
import com.lvxingetch.pic.R
import destinations.ListEntry
import destinations.ListInput
import destinations.ListItem
import destinations.ListPage
import destinations.ListRequest
import destinations.ListSource
import destinations.ListTarget
import destinations.ModeTarget
import destinations.OptionTarget
import destinations.TextTarget
import destinations.UriEntry
import destinations.UriInput
import destinations.UriItem
import destinations.UriRequest
import destinations.UriSource
import destinations.UriTarget
import destinations.UriView

/** [route] is the nav host destination (screen.ScreenContents) that a tap opens; a tool without one does nothing when tapped. */
class ScreenItem(@StringRes val title: Int, val icon: ImageVector, val route: Parcelable? = null) {
    /**
     * The main screen's tools, as one list built once when the companion is first used and shared
     * by every caller, with the same route objects each time. All 17 entries pass a route, so by
     * the rule on route above each one opens a screen when tapped. Every route is a destination
     * built with a null argument, except Filter, whose ModeTarget wraps a FiltersInput that holds
     * the null. Titles are string resource ids, read in the current locale when shown. A new tool
     * needs a string, an icon and a Parcelable destination.
     */
    companion object {
        // The icons are Material placeholders: the app's own icons/ holders wait for their path helpers.
        val tools = listOf(
            ScreenItem(R.string.single_edit, Icons.Rounded.Edit, UriEntry(null)),
            ScreenItem(R.string.resize_and_convert, Icons.Rounded.PhotoSizeSelectLarge, ListTarget(null)),
            ScreenItem(R.string.bytes_resize, Icons.Rounded.Compress, ListRequest(null)),
            ScreenItem(R.string.limits_resize, Icons.Rounded.AspectRatio, ListEntry(null)),
            ScreenItem(R.string.crop, Icons.Rounded.Crop, UriItem(null)),
            ScreenItem(R.string.filter, Icons.Rounded.FilterAlt, ModeTarget(FiltersInput(null))),
            ScreenItem(R.string.draw, Icons.Rounded.Draw, UriTarget(null)),
            ScreenItem(R.string.erase_background, Icons.Rounded.AutoFixHigh, UriRequest(null)),
            ScreenItem(R.string.image_stitching, Icons.Rounded.ViewColumn, ListInput(null)),
            ScreenItem(R.string.pdf_tools, Icons.Rounded.PictureAsPdf, OptionTarget(null)),
            ScreenItem(R.string.load_image_from_net, Icons.Rounded.Public, TextTarget(null)),
            ScreenItem(R.string.compare, Icons.Rounded.Compare, ListPage(null)),
            ScreenItem(R.string.delete_exif, Icons.Rounded.DeleteSweep, ListItem(null)),
            ScreenItem(R.string.pick_color, Icons.Rounded.Colorize, UriInput(null)),
            ScreenItem(R.string.generate_palette, Icons.Rounded.Palette, UriSource(null)),
            ScreenItem(R.string.file_cipher, Icons.Rounded.Security, UriView(null)),
            ScreenItem(R.string.image_preview, Icons.Rounded.ImageSearch, ListSource(null))
        )
    }
}
