/*
 * Renders an HTML string as Compose text, turning bold, italic, underline and link markup into
 * styled ranges and making links clickable. The HTML is parsed into an Android Spanned. Its plain
 * text is copied into an AnnotatedString, and each recognised span is re-applied over the same
 * character range. Link ranges also get a "Hyperlink" string annotation holding the URL.
 * ClickableText passes the tapped offset to HyperlinkClickHandler, which looks up that annotation
 * and hands the URL to onClick.
 */
package app.launcher

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current.copy(
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Left
    ),
    linkStyle: TextStyle = style.copy(color = MaterialTheme.colorScheme.primary),
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = LayoutResultSink,
    onClick: (String) -> Unit = StringSink
) {
    // The HTML is parsed only when html changes, in legacy mode with no image getter or tag
    // handler.
    val spanned = remember(html) {
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }
    val annotatedString = remember(spanned, linkStyle) {
        buildAnnotatedString {
            // Span offsets line up one to one because the text is exactly spanned.toString(). For
            // "<b>Hi</b> there" the text is "Hi there" and the bold span covers 0 to 2.
            append(spanned.toString())

            // Spans of every type are fetched, but only the cases matched below add anything. This
            // includes StyleSpan values other than the three handled.
            spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold
                            ),
                            start = start,
                            end = end
                        )

                        Typeface.ITALIC -> addStyle(
                            style = SpanStyle(
                                fontStyle = FontStyle.Italic
                            ),
                            start = start,
                            end = end
                        )

                        Typeface.BOLD_ITALIC -> addStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic
                            ),
                            start = start,
                            end = end
                        )
                    }

                    is UnderlineSpan -> addStyle(
                        style = SpanStyle(textDecoration = TextDecoration.Underline),
                        start = start,
                        end = end
                    )

                    is URLSpan -> {
                        // Links take linkStyle's span attributes and are always underlined,
                        // whatever linkStyle sets.
                        val linkFormat = linkStyle.toSpanStyle().copy(
                            textDecoration = TextDecoration.Underline
                        )
                        addStyle(
                            style = linkFormat,
                            start = start,
                            end = end
                        )
                        // This tag must match the one HyperlinkClickHandler queries, or taps on
                        // links do nothing.
                        addStringAnnotation(
                            tag = "Hyperlink",
                            annotation = span.url,
                            start = start,
                            end = end
                        )
                    }
                }
            }
        }
    }
    // The handler is rebuilt only when the text or callback changes, so recompositions reuse the
    // same click lambda.
    val onTextClick = remember(annotatedString, onClick) {
        HyperlinkClickHandler(annotatedString, onClick)
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onTextClick
    )
}
