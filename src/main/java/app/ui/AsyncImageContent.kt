/*
 * Private composable that forwards all twelve of its parameters, unchanged and in the same order,
 * to SubcomposeImage, adding no state or logic of its own.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

@Composable
private fun AsyncImageContent(
	model: ImageModel,
	contentDescription: String?,
	modifier: Modifier,
	onLoading: ((AsyncImagePainter.State) -> Unit)?,
	onSuccess: ((AsyncImagePainter.State) -> Unit)?,
	alignment: Alignment,
	contentScale: ContentScale,
	alpha: Float,
	colorFilter: ColorFilter?,
	filterQuality: FilterQuality,
	interactive: Boolean,
	content: @Composable SubcomposeAsyncImageScope.() -> Unit
) {
	// Arguments are positional, so their order must match SubcomposeImage's parameters; swapping
	// them could silently misassign same-typed values such as onLoading and onSuccess.
	SubcomposeImage(
		model,
		contentDescription,
		modifier,
		onLoading,
		onSuccess,
		alignment,
		contentScale,
		alpha,
		colorFilter,
		filterQuality,
		interactive,
		content
	)
}
