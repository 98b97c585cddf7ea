/*
 * No-op layout callback, HtmlText's default when layout is ignored.
 */
package app.launcher

import androidx.compose.ui.text.TextLayoutResult

val LayoutResultSink: (TextLayoutResult) -> Unit = {}
