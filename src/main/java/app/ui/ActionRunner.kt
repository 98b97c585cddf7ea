/*
 * Wraps an action as a no-argument function whose result depends on kind: the action's own value,
 * true, a list, or Unit.
 */
package app.ui

import javax.net.ssl.SSLPeerUnverifiedException

class ActionRunner(private val action: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> action()
        3 -> {
            action()
            true
        }
        // Peer certificates are unavailable when the peer is not verified
        4 -> try {
            action() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            listOf<Any>()
        }
        else -> {
            action()
            Unit
        }
    }
}
