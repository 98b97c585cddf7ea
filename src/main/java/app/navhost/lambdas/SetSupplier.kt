/*
 * Calls a captured factory on a captured NavSnapshot each time it is invoked, casting the result
 * to a nullable Set.
 */
package app.navhost.lambdas

import dev.olshevski.navigation.reimagined.NavSnapshot

internal class SetSupplier(
    private val factory: (NavSnapshot<*, *>) -> Any?,
    private val scope: NavSnapshot<*, *>,
    private val kind: Int,
) : () -> Set<*>? {

    override fun invoke(): Set<*>? =
        when (kind) {
            // Both kinds make the same call; null passes the cast, any non-Set result throws
            // ClassCastException.
            0 -> factory(scope) as Set<*>?
            else -> factory(scope) as Set<*>?
        }
}
