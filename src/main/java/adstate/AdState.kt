// The interstitial view model's ad config as the save gate reads it.
package adstate

import data.model.AdConfigModel
import kotlinx.coroutines.flow.StateFlow

class AdState(val adConfigFlow: StateFlow<AdConfigModel?>)
