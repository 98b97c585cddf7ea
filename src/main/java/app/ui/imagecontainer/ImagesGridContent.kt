/*
 * Fills a lazy staggered grid: an instance is called with the grid's scope and adds one
 * ImagesGridItem per uri. Every item gets the same selection key, mode and index and shares the
 * two mutable selection states. An add-photo tile can follow the items.
 */
package app.ui.imagecontainer

import android.net.Uri
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.MutableState

class ImagesGridContent(
    private val uris: List<Uri>?,
    private val footer: (LazyStaggeredGridScope.() -> Unit)?,
    private val selectionKey: Long,
    private val selectionMode: Boolean,
    private val selectedIndex: Int,
    private val selectedUris: MutableState<List<Uri>?>,
    private val lastSelected: MutableState<Uri?>,
    private val onItemClick: () -> Unit
) : (LazyStaggeredGridScope) -> Unit {

    override fun invoke(scope: LazyStaggeredGridScope) {
        uris?.forEachIndexed { index, uri ->
            // A zero hash code falls back to the position as key
            scope.item(key = uri.hashCode().takeIf { it != 0 } ?: index) {
                ImagesGridItem(
                    selectionKey,
                    uri,
                    selectionMode,
                    selectedIndex,
                    selectedUris,
                    lastSelected
                )
            }
        }
        // The add tile needs a non-empty list and a footer; footer is only tested for null here,
        // and the tile's click goes to onItemClick.
        if (!uris.isNullOrEmpty() && footer != null)
            scope.item { ImageItemContent(onItemClick) }
    }
}
