/*
 * Dispatches one callback on a fixed mode to write into two shared MutableState holders, each
 * typed as Any? and cast per mode. Mode 0 compares pointer x with a stored start offset, modes 1
 * and 2 store picked content and raise a flag, and any other mode shrinks a text style until
 * layout fits.
 */
package app.gesture

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class ImageStateCallback(
    private val mode: Int,
    private val primary: MutableState<Any?>,
    private val secondary: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val c = arg as PointerInputChange
                val currentX = c.position.x
                val startX = (primary.value as Offset).x
                val deltaX = startX - currentX
                // Squared distance avoids abs: a delta of 70 gives 4900 and sets true, while 71
                // gives 5041 and sets false.
                val isHorizontalSwipe = deltaX * deltaX < 5000f
                secondary.value = isHorizontalSwipe
            }
            1 -> {
                val uris = arg as List<*>
                // An empty list is ignored, so neither state changes; a non-empty list is stored
                // whole.
                val uri = if (uris.isEmpty()) null else uris
                if (uri != null) {

                    secondary.value = uri
                    primary.value = true
                }
            }
            2 -> {
                val uri = arg as Uri?
                if (uri != null) {

                    secondary.value = uri
                    primary.value = true
                }
            }
            else -> {
                val layoutResult = arg as TextLayoutResult
                if (layoutResult.didOverflowHeight) {
                    val style = primary.value as TextStyle
                    // Each overflowing layout shrinks the stored style by another 10 percent, so
                    // 20.sp becomes 18.sp, then 16.2.sp.
                    val newFontSize = style.fontSize * 0.9
                    primary.value = style.copy(fontSize = newFontSize)
                } else {
                    // Only set once a layout fits the height, after any shrinking steps.
                    secondary.value = true
                }
            }
        }
    }
}
