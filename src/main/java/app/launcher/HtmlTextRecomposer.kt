/*
 * Wraps an HtmlText call in a composable lambda that captures every argument, so the rendering can
 * be passed around and invoked later.
 */
package app.launcher

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Every parameter is required here, so HtmlText's defaults never apply through this path.
 */
private fun HtmlTextRecomposer(
    html: String,
    modifier: Modifier,
    textStyle: TextStyle,
    linkStyle: TextStyle,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
    onClick: (String) -> Unit
): @Composable () -> Unit = {
    HtmlText(
        html = html,
        modifier = modifier,
        style = textStyle,
        linkStyle = linkStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onClick
    )
}
