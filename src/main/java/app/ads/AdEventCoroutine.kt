package app.ads

import com.thsseek.shared.viewmodel.AdViewModel
import app.event.AdEvent
import app.event.AdSettings

internal suspend fun sendAdEvent(viewModel: AdViewModel, placement: AdSettings, event: AdEvent) {
    // Suspends until the request completes. Each result is only logged.
    viewModel.adRepository.fetch(Pair(placement.slotId, event.type)).collect(AdReportCollector.adReport)
}
