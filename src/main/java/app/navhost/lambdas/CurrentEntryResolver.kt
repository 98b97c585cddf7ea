package app.navhost.lambdas

import app.navhost.lambdas.q0_2
import app.navhost.lambdas.r0_2
import kotlin.jvm.internal.Lambda

/**
 * Maps a navigation state to the key of its current entry, or null when there is none.
 */
class CurrentEntryResolver(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Returns null when the lookup yields nothing or its entry is null. An input that is not a
     * q0_2 throws.
     */
    override fun invoke(value: Any?): Any? {
        val state = value as q0_2
        val last = h3.w_2.g3(state.a) as r0_2?
        if (last != null) {
            val entry = last.a
            if (entry != null) {
                return entry.a
            }
        }
        return null
    }

    companion object {
        /**
         * The resolver holds no state, so one shared instance with arity 1 serves all callers.
         */
        @JvmField
        val INSTANCE = CurrentEntryResolver(1)
    }
}
