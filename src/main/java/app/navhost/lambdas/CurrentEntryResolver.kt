package app.navhost.lambdas

import dev.olshevski.navigation.reimagined.NavSnapshot
import dev.olshevski.navigation.reimagined.NavSnapshotItem
import kotlin.jvm.internal.Lambda

/**
 * Maps a navigation state to the key of its current entry, or null when there is none.
 */
class CurrentEntryResolver(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Returns null when the lookup yields nothing or its entry is null. An input that is not a
     * NavSnapshot throws.
     */
    override fun invoke(value: Any?): Any? {
        val state = value as NavSnapshot<*, *>
        val last = state.items.lastOrNull() as NavSnapshotItem<*, *>?
        if (last != null) {
            val entry = last.hostEntry
            if (entry != null) {
                return entry.id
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
