/*
 * Loads the URI's image as the original, then empties the stroke, undone-stroke and saved lists
 * left from any earlier image.
 */
package beldaRa

import android.net.Uri
import ru.tech.imageresizershrinker.presentation.erase_background_screen.viewModel.BeldaRaViewModel

suspend fun LoadImageUriCoroutine(
    viewModel: BeldaRaViewModel,
    uri: Uri
) {
    viewModel._originalState.value = viewModel.loadImageUri(uri)
    viewModel._strokesState.value = listOf()
    viewModel._undoneStrokesState.value = listOf()
    viewModel._savedState.value = listOf()
}
