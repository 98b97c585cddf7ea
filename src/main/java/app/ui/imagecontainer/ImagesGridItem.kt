// One picked image in the images grid: tapping it opens it, or in selection mode toggles it in the selection.
package app.ui.imagecontainer

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.modifier.container
import coil.compose.AsyncImage

/**
 * Shows [uri] (its file name as the description). Out of [selectionMode] a tap sets [lastSelected] to it; in it,
 * a tap adds it to or takes it from [selectedUris], and a selected image is outlined.
 */
@Composable
fun LazyStaggeredGridItemScope.ImagesGridItem(
    selectionKey: Long,
    uri: Uri,
    selectionMode: Boolean,
    selectedIndex: Int,
    selectedUris: MutableState<List<Uri>?>,
    lastSelected: MutableState<Uri?>
) {
    val selected = selectionMode && selectedUris.value.orEmpty().contains(uri)
    val shape = MaterialTheme.shapes.large
    AsyncImage(
        model = uri,
        contentDescription = uri.lastPathSegment,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .container(shape, MaterialTheme.colorScheme.surfaceVariant, 0.dp)
            .then(if (selected) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, shape) else Modifier)
            .clickable {
                if (selectionMode) {
                    val list = selectedUris.value.orEmpty()
                    selectedUris.value = if (uri in list) list - uri else list + uri
                } else {
                    lastSelected.value = uri
                }
            }
    )
}
