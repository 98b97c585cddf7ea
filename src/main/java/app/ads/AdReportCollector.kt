/*
 * Logs the outcome of ad-event and eCPM report requests; the two shared instances differ only in
 * their log messages.
 */
package app.ads

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import app.ads.result.AdFailure
import app.ads.result.AdResult
import app.ads.result.AdSuccess

class AdReportCollector(private val mode: Int) : FlowCollector<AdResult> {
    companion object {
        /**
         * adReport is used by sendAdEvent and ecpmReport by reportEcpm; a collector holds no state
         * beyond its mode.
         */
        val adReport = AdReportCollector(0)
        val ecpmReport = AdReportCollector(1)
    }

    override suspend fun emit(value: AdResult) {
        // Mode 0 logs ad-report messages and any other mode eCPM ones; a success with null data
        // logs nothing.
        when (mode) {
            0 -> {
                if ((value as? AdSuccess)?.data != null) {
                    Log.d("ads", "ad report success")
                } else if (value is AdFailure) {
                    val error = value.error
                    Log.d("ads", "ad report fail: ${error?.message}")
                }
            }
            else -> {
                if ((value as? AdSuccess)?.data != null) {
                    Log.d("ads", "ad ecpm report success")
                } else if (value is AdFailure) {
                    val error = value.error
                    Log.d("ads", "ad ecpm report fail: ${error?.message}")
                }
            }
        }
    }
}
