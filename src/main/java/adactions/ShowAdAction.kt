// The save gate's ad-only action: with the ad config in, an interstitial when adRequirement asks for one at this moment.
package adactions

import adstate.AdState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * [adRequirement] gets the config and answers true when an interstitial is wanted; [countInterstitialAd] then
 * counts it, the pop-up ad's link ([popAdUrlState]) closes so that one ad shows at a time, and [initiator]
 * is raised for the screen to show it. Without a config nothing happens.
 */
class ShowAdAction(
    private val adRequirement: (Any?) -> Any?,
    private val adConfig: AdState,
    private val countInterstitialAd: (Any?) -> Any?,
    private val initiator: MutableState<Boolean>,
    private val popAdUrlState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = adConfig.adConfigFlow.value ?: return
        if (adRequirement(config) != true) return
        countInterstitialAd(config)
        popAdUrlState.value = false
        initiator.value = true
    }
}
