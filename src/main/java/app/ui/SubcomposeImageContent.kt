/*
 * Private composable that calls Coil's SubcomposeAsyncImageContent as an extension on the given
 * scope, so the scope is passed like any other argument.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
private fun SubcomposeImageContent(
    scope: SubcomposeAsyncImageScope,
    modifier: Modifier,
    painter: Painter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
    clip: Boolean
) {
    // Arguments are positional, so they must keep the library function's parameter order.
    return scope.SubcomposeAsyncImageContent(
		modifier,
		painter,
		contentDescription,
		alignment,
		contentScale,
		alpha,
		colorFilter,
		clip
	)
}
