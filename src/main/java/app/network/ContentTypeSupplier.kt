/*
 * Reads a network response's headers on demand: index 0 passes all headers to fromHeaders, and any
 * other index parses Content-Type or yields null when it is absent.
 */
package app.network

import functions.ActionCallback
import kotlin.jvm.internal.Lambda
import support.ColorSupport

class ContentTypeSupplier(
    private val response: NetworkResponse,
    private val index: Int
) : Lambda<Any?>(0), ActionCallback {
    override fun invoke(): Any? = when (index) {
        0 -> ColorSupport.fromHeaders(response.headers)
        else -> response.headers.get("Content-Type")?.let { ColorSupport.parseContentType(it) }
    }
}
