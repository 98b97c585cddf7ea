/*
 * No-op string callback, HtmlText's default when link taps are ignored.
 */
package app.launcher

val StringSink: (String) -> Unit = {}
