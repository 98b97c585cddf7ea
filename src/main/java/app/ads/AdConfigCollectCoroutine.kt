/*
 * Collects every ad-config fetch result through AdFlowCollector's mode 0.
 */
package app.ads

import com.thsseek.shared.viewmodel.AdViewModel

internal suspend fun collectAdConfig(
    viewModel: AdViewModel,
) {
    viewModel.configRepository
        .fetch(Unit)
        .collect(AdFlowCollector(viewModel, 0))
}
