package cache

import android.net.Uri
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.tech.imageresizershrinker.presentation.file_cipher_screen.viewModel.FileCipherViewModel
import ru.tech.imageresizershrinker.presentation.image_preview_screen.viewModel.ImagePreviewViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Behaviour is picked by kind. Both captured and the argument are cast to the types that kind
 * expects, so a mismatched kind throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // Kinds 0-2, 5, 7-10, 12, 13, 16-22, 26, 27 and the last copied library internals (Coil's disk cache, Compose foundation's lazy grid, a zoom library, shadowgadgets, the Kotlin stdlib, kotlinx.serialization, ConstraintLayout, an image viewer): the libraries run their own.
        // Kinds 6, 15, 23 (Delete EXIF's one picked uri) and 28 waited for drag.DragOffsetState, tasks.ReleasableTask, exif.DeleteExifUriTask and lists.IndexedList, which the tree doesn't hold.

        // Kinds 3 and 4 fill the captured Outline or Path with transparent using SrcOut, which
        // clears that shape out of what is already drawn.
        3 -> invoke(o as DrawScope)

        4 -> invoke(o as DrawScope)

        11 -> (captured as String) + (o as String)

        14 -> {
            (captured as Continuation<Unit>).resume(Unit)
            Unit
        }

        24 -> {
            onUriPicked(o as Uri?)
            Unit
        }

        25 -> {
            val list = o as List<Uri>
            // An empty pick keeps the current list. Setting null first makes an equal list still
            // count as a new value.
            if (list.isNotEmpty()) {
                val state = (captured as ImagePreviewViewModel).urisState
                state.value = null
                state.value = list
            }
            Unit
        }

        else -> throw NoWhenBranchMatchedException()
    }

    fun invoke(scope: DrawScope) = when (kind) {
        3 -> scope.drawOutline(captured as Outline, Color.Transparent, blendMode = BlendMode.SrcOut)
        else -> scope.drawPath(captured as Path, Color.Transparent, blendMode = BlendMode.SrcOut)
    }

    fun onUriPicked(uri: Uri?) {
        // Kind 24 ignores a null pick.
        if (uri != null) {
            val model = captured as FileCipherViewModel
            model.uriState.value = uri
            // The old result is cleared so it is not shown against the newly picked file.
            model.resultState.value = null
        }
    }
}
