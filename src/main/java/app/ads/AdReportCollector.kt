package app.ads

import android.util.Log
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.flow.FlowCollector
import result.AdFailure
import result.AdResult

/**
 * Shared collector with no state. Mode 0 logs ad fetch results, and any other mode logs eCPM
 * report results.
 */
class AdReportCollector(private val mode: Int) : FlowCollector<AdResult> {
    companion object {
        val adReport = AdReportCollector(0)
        val ecpmReport = AdReportCollector(1)
    }

    override suspend fun emit(value: AdResult) {
        when (mode) {
            0 -> {
                if (q_2.h(value)) {
                    Log.d("ads", "ad report success")
                } else if (value is AdFailure) {
                    val error = q_2.f(value)
                    Log.d("ads", "ad report fail: ${error?.message}")
                }
            }
            else -> {
                if (q_2.h(value)) {
                    Log.d("ads", "ad ecpm report success")
                } else if (value is AdFailure) {
                    val error = q_2.f(value)
                    Log.d("ads", "ad ecpm report fail: ${error?.message}")
                }
            }
        }
    }
}
