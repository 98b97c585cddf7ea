/*
 * Waits an optional delay, then shows an interstitial ad for the given config.
 */
package app.ads

import android.app.Activity
import com.thsseek.shared.viewmodel.InterstitialAdViewModel
import kotlinx.coroutines.delay
import data.model.AdConfigModel

internal suspend fun showInterstitial(
    delayMillis: Long,
    viewModel: InterstitialAdViewModel,
    activity: Activity,
    adConfig: AdConfigModel
) {
    // Zero or negative delays show immediately.
    delayMillis.takeIf { it > 0 }?.let { delay(it) }
    viewModel.show(activity, adConfig)
}
