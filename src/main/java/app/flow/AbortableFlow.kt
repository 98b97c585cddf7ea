package app.flow

import app.flow.internal.AbortSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] through a [LimitCollector]; in the aborting mode an
 * abort raised for this collector ends collection normally.
 */
class AbortableFlow<T>(
    private val upstream: Flow<T>,
    val kind: Int,
) : Flow<T> {

    /**
     * This is fixed at 1 and is handed to every LimitCollector created here.
     */
    val limit: Int = 1

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                // A fresh counter is made for each collect call, so separate collections never
                // share a count.
                val taken = Ref.IntRef()
                // No AbortSignal is caught in this mode.
                upstream.collect(LimitCollector(taken, limit, collector, 0))
            }
            else -> {
                val counter = Ref.IntRef()
                try {
                    upstream.collect(LimitCollector(counter, limit, collector, 1))
                } catch (signal: AbortSignal) {
                    // The identity check lets an abort raised for a different collector propagate
                    // unchanged.
                    if (signal.owner !== collector) throw signal
                    // Own abort: swallow and complete normally.
                }
            }
        }
    }
}
