package app.ads

import com.thsseek.shared.viewmodel.AdViewModel
import app.event.AdEvent
import app.event.AdSettings

internal suspend fun fetchAd(viewModel: AdViewModel, adRequest: AdSettings, adSlot: AdEvent) {
    // Suspends until the fetch flow completes. Each result is only logged.
    viewModel.adRepository.fetch(Pair(adRequest.slotId, adSlot.type)).collect(AdReportCollector.adReport)
}
