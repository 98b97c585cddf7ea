// The layout state of a tool screen's image area: whether the content scrolls, so the top bar may collapse.
package preview

import androidx.compose.runtime.Immutable

@Immutable
data class ScreenState(val scrollable: Boolean) {
    fun isScrollable(): Boolean = scrollable
}
