package app.navhost.lambdas

internal class SetSupplier(
    private val factory: (NavStateScope) -> Any?,
    private val scope: NavStateScope,
    private val kind: Int,
) : () -> Set<*>? {

    /**
     * Every kind calls factory(scope); a non-null, non-Set result throws.
     */
    override fun invoke(): Set<*>? =
        when (kind) {
            0 -> factory(scope) as Set<*>?
            else -> factory(scope) as Set<*>?
        }
}
