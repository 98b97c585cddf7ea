/*
 * Maps a tapped offset to onClick with the URL from the first "Hyperlink" annotation covering it.
 * Other taps are ignored.
 */
package app.launcher

import androidx.compose.ui.text.AnnotatedString

fun HyperlinkClickHandler(
    annotatedString: AnnotatedString,
    onClick: (String) -> Unit
): (Int) -> Unit = {
    annotatedString
        .getStringAnnotations("Hyperlink", it, it)
        .firstOrNull()
        ?.let { string -> onClick(string.item) }
}
