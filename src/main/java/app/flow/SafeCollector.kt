package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value to [downstream]; a failure thrown there is stored in
 * [failureHolder] and then rethrown.
 */
class SafeCollector<T>(
    val downstream: FlowCollector<T>,
    val failureHolder: Ref.ObjectRef<Throwable?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            // The failure is recorded before rethrowing. A later failure replaces any earlier one
            // stored here.
            failureHolder.element = e
            throw e
        }
    }
}
